package ae.gov.telvetro.mdubai.myaccount.subscriptions;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness2;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.DispatchGroup;
import ae.gov.telvetro.mdubai.myaccount.model.AutoSubscribeAccount;
import ae.gov.telvetro.mdubai.myaccount.model.AutoSubscribeUserData;
import ae.gov.telvetro.mdubai.myaccount.model.AutoSubscriptionsListener;
import ae.gov.telvetro.mpay.model.subscription.CustomerServiceClaim;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.LocalizationUtility;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The offer that the main screen shows a signed-in, verified customer not auto-subscribed yet: the
 * accounts that the customer's providers hold and that are not linked, each checked. The checked
 * ones are linked; the unchecked ones are kept as taken out of the offer (user data type 25), so
 * that they are not offered again. "Not now" leaves it for the next start.
 */
public class AutoSubscriptionsVC extends MDubaiBaseFragment implements AutoSubscriptionsListener {

    private AutoSubscriptionsManager manager;
    private boolean linking = false;
    private List<AutoSubscribeAccount> offered = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.auto_subscriptions_vc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.buttonSkip).setOnClickListener(v -> close());
        view.findViewById(R.id.buttonSubscribe).setOnClickListener(v -> link());
        manager = new AutoSubscriptionsManager(getActivity());
        manager.setOnSubscriptionsReceivedListener(this);
        manager.loadAvailableSubscriptions();
    }

    /** Leaving the offer stops its load; the links already asked for go on. */
    @Override
    public void onDestroyView() {
        manager.setOnSubscriptionsReceivedListener(null);
        if (!linking) {
            manager.cancel();
        }
        super.onDestroyView();
    }

    /** The offer: one checked row per account; nothing to offer closes the screen. */
    @Override
    public void onAutoSubscriptionsAccountsReceivedListener(List<AutoSubscribeAccount> accounts, boolean failed) {
        if (linking || getView() == null) {
            return;
        }
        if (accounts.isEmpty()) {
            close();
            return;
        }
        offered = new ArrayList<>(accounts);
        LinearLayout rows = getView().findViewById(R.id.accountsLayout);
        rows.removeAllViews();
        for (AutoSubscribeAccount account : accounts) {
            CheckBox row = new CheckBox(getContext());
            row.setText(getString(R.string.lbl_auto_subscriptions_account,
                    LocalizationUtility.isArabic() ? account.getServiceNameAR() : account.getServiceNameEN(),
                    account.getNickName(), account.getAccountNumber()));
            row.setChecked(account.isChecked());
            row.setOnCheckedChangeListener((button, checked) -> account.setChecked(checked));
            rows.addView(row);
        }
        ((TextView) getView().findViewById(R.id.textViewMessage)).setText(R.string.lbl_auto_subscriptions_found);
        getView().findViewById(R.id.buttonSubscribe).setVisibility(View.VISIBLE);
    }

    /** The second load, which linked the accounts still offered, is over. */
    @Override
    public void onAutoSubscriptionReceivedListener(List<AutoSubscribeAccount> accounts, boolean failed) {
        if (linking) {
            close();
        }
    }

    /**
     * Keeps each unchecked account as taken out of the offer, then loads the offer again with
     * subscribing on: the accounts taken out are left out, the others are linked.
     */
    private void link() {
        linking = true;
        showLoader();
        DispatchGroup saves = new DispatchGroup();
        UserDataBusiness2 userDataBusiness = new UserDataBusiness2("");
        LinearLayout rows = getView().findViewById(R.id.accountsLayout);
        for (int i = 0; i < rows.getChildCount(); i++) {
            rows.getChildAt(i).setEnabled(false);
        }
        for (AutoSubscribeAccount account : offered) {
            if (account.isChecked()) {
                continue;
            }
            saves.enter();
            userDataBusiness.save(declined(account), new SDGResponseCallback<Integer>() {
                @Override
                public void onResponse(SDGResponse<Integer> response) {
                    saves.exit();
                }

                @Override
                public void onFailure(SDGResponseError error) {
                    saves.exit();
                }
            });
        }
        saves.setCompletionBlock(() -> {
            manager.setAutoSubscribeToMpay(true);
            manager.loadAvailableSubscriptions();
        });
    }

    /** The record of an account taken out of the offer, in the form that the main screen saves. */
    private static UserData<AutoSubscribeUserData> declined(AutoSubscribeAccount account) {
        Map<String, String> claims = new HashMap<>();
        for (CustomerServiceClaim claim : account.getClaims()) {
            claims.put(claim.getName(), claim.getValue());
        }
        AutoSubscribeUserData body = new AutoSubscribeUserData();
        body.setServiceCode(account.getServiceCode());
        body.setCustomerServiceClaims(claims);
        UserData<AutoSubscribeUserData> userData = new UserData<>(25);
        userData.setBody(body);
        userData.setEnName("Deleted Auto Sub Accounts");
        userData.setArName("Deleted Auto Sub Accounts");
        return userData;
    }

    private void close() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
