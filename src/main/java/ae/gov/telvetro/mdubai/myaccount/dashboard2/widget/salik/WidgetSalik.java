/*
 * Shows one kind of the user's linked RTA accounts, Salik here and Nol in WidgetNol. load asks
 * DashboardManager for the RTA services and keeps the accounts of those whose code matches
 * serviceCode. It shows the first account's balance under its nickname, or the no-accounts text.
 * Subclasses pass their own service code, empty text and icon through the protected constructor,
 * and the kept accounts answer isAccountsEmpty.
 */
package ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.salik;

import ae.gov.telvetro.mdubai.myaccount.dashboard.CompletionBlock;
import ae.gov.telvetro.mdubai.myaccount.dashboard.DashboardManager;
import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.WidgetSettingModel;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.GeneralWidget;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.OnWidgetClickListener;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.OnWidgetFrameUpdate;
import ae.gov.telvetro.mpay.model.payment.Account;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ixdemex.mdubai.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Half-width widget of the user's Salik accounts (RTA's RTASALIK service, through
 * DashboardManager's RTA accounts): the first account's balance under its nickname, or, with none
 * linked, a note that a tap links one.
 */
public class WidgetSalik extends GeneralWidget {

    /**
     * Matched exactly against each service's code, "RTASALIK" for this class's factory.
     */
    private final String serviceCode;
    /**
     * String resource id shown when no account matches.
     */
    private final int noAccountsText;
    /** Null until loaded. */
    private List<Account> accounts;

    protected WidgetSalik(Context context, WidgetSettingModel widgetData, String serviceCode, int noAccountsText, int iconId) {
        super(context, widgetData, iconId);
        this.serviceCode = serviceCode;
        this.noAccountsText = noAccountsText;
    }

    public static WidgetSalik createWidget(WeakReference<Activity> activity, WidgetSettingModel widgetData, OnWidgetFrameUpdate onWidgetFrameUpdate,
                                           OnWidgetClickListener onWidgetClickListener, Fragment fragment) {
        WidgetSalik widget = new WidgetSalik(activity.get(), widgetData, "RTASALIK", R.string.dashboard_no_salik_account, R.drawable.salik_small);
        widget.setOnWidgetFrameUpdate(onWidgetFrameUpdate);
        widget.setOnWidgetClickListener(onWidgetClickListener);
        widget.setType(WIDGET_TYPE.HALF);
        return widget;
    }

    /**
     * True until the accounts are loaded, and when none is linked.
     */
    public boolean isAccountsEmpty() {
        // accounts is left untouched by a failed load, so this keeps answering true until a load
        // succeeds.
        return accounts == null || accounts.isEmpty();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void load() {
        DashboardManager.getInstance(getContext()).loadSalikNol(new CompletionBlock() {
            @Override
            public void onCompletion(Object object, Error error) {
                // On error the accounts from an earlier load are left as they were.
                if (error != null) {
                    showFailure();
                    return;
                }
                List<Account> loaded = new ArrayList<>();
                if (object != null) {
                    // The answer is cast to a list of ServiceBills without a check; a null object
                    // yields an empty list and the no-accounts text.
                    for (ServiceBills service : (List<ServiceBills>) object) {
                        // Services of other codes, and matching ones with a null account list, add
                        // nothing; the accounts of several matching services are joined in order.
                        if (serviceCode.equals(service.getServiceCode()) && service.getAccounts() != null) {
                            loaded.addAll(service.getAccounts());
                        }
                    }
                }
                accounts = loaded;
                if (loaded.isEmpty()) {
                    showNoItems(getContext().getString(noAccountsText));
                } else {
                    Account first = loaded.get(0);
                    // The balance is put into the amount text exactly as the account gives it,
                    // without reformatting.
                    showValue(getContext().getString(R.string.dashboard_amount, first.getBalance()), first.getNickname());
                }
            }
        });
    }
}
