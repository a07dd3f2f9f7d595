/*
 * Last step of the reservation, the payment screen. onCreate reads the navigation state and builds
 * the payment delegate that supplies the title, onViewCreated lists the stored fees and shows the
 * total, onPayment opens the wallet payment controller, and onActivityResult handles its answer. A
 * result code of 200 forgets the saved reservation, passes the payment response on and goes back.
 * A code of 400 reports a failure message to the navigation state; any other code does nothing.
 */
package ae.gov.telvetro.mdubai.microapps.ded.reservetradename.navagationelements;

import ae.gov.telvetro.mdubai.appbase.fragmentnav.FragmentNavigatorVCDelegate;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.navigationelements.PaymentVCDelegate;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.navigationelements.PaymentVCDelegateBuilder;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.navigationelements.PaymentVCInterface;
import ae.gov.telvetro.mdubai.appbase.payment.PaymentsUtil;
import ae.gov.telvetro.mdubai.appbase.payment.wallets.TradeLicenseMWallet;
import ae.gov.telvetro.mdubai.customviews.SectionExpandableListAdapter;
import ae.gov.telvetro.mdubai.microapps.ded.business.Utils;
import ae.gov.telvetro.mdubai.microapps.ded.renewtradelicense.response.GetTransactionDetailsResponse.TrasactionDetails.Fees.PaymentVoucher.FeeDetails.Fee;
import ae.gov.telvetro.model.InfoCellBO;
import ae.gov.telvetro.model.SectionHeader;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.DecimalFormatFactory;
import ae.gov.telvetro.utils.EVENT_ACTION;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;
import ae.belvatro.librarypayment.mwallet.model.MWalletPropertiesModelBuilder;
import ae.belvatro.librarypayment.payment.PaymentControllerActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixdemex.mdubai.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Step 7 of the reservation: the fees of the saved names' voucher and their total, paid through
 * the payment controller. A paid reservation is forgotten from the user's data; a failed payment
 * goes back to the trade name step (the main step's onPaymentFailed).
 */
public class TradeNamePaymentVC extends ReserveTradeNameBaseFragment implements PaymentVCInterface {

    private ReserveTradeNameNavigationState mNavigationState;
    /**
     * Built in onCreate, so getTitle and the view setup depend on onCreate having run first.
     */
    private PaymentVCDelegate mPaymentVCDelegate;
    private SectionExpandableListAdapter mAdapter;

    public static TradeNamePaymentVC newInstance(ReserveTradeNameNavigationState navigationState) {
        return (TradeNamePaymentVC) FragmentNavigatorVCDelegate.updateNavigationState(navigationState, new TradeNamePaymentVC());
    }

    @Override
    public int getLayoutId() {
        return R.layout.ma_renew_trade_license_payment_vc;
    }

    @Override
    public String getTitle(Context context) {
        return mPaymentVCDelegate.getTitle(context);
    }

    @Override
    public Object getStepLabel() {
        return getString(R.string.stepOfStep, 7, 7);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNavigationState = (ReserveTradeNameNavigationState) FragmentNavigatorVCDelegate.getNavigationStateFromArgs(this);
        mPaymentVCDelegate = PaymentVCDelegateBuilder.create(this, EVENT_ACTION.EVENT_TRADE_LICENSE_PAY);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.reserve_trade_name));
        mAdapter = new SectionExpandableListAdapter(getActivity(), R.style.TextAppearance_AppCompat_Medium);
        List<InfoCellBO> infoCells = new ArrayList<>();
        List<Fee> fees = mNavigationState.getTradeNameFees();
        if (fees != null) {
            for (Fee fee : fees) {
                // The helper creates the cell and adds it to infoCells, so only title and
                // description are set here: one cell per fee, its amount in the price format.
                InfoCellBO infoCell = InfoCellBO.createInstanceAndAddToInfoCellList(infoCells);
                infoCell.setTitle(fee.getDescription());
                infoCell.setDescription(DecimalFormatFactory.getPriceDecimalFormat().format(fee.getAmount()));
            }
        }
        // The section is added even with no fees, which gives an empty payment details section.
        mAdapter.addInfoCells(new SectionHeader(getString(R.string.lbl_payment_details)), infoCells);
        // The adapter is filled before the delegate's view setup, so
        // getPaymentSectionExpandableListAdapter already returns the fee section if it is asked
        // during it.
        mPaymentVCDelegate.onViewCreated(view, savedInstanceState);
        // Only saved names have a voucher to pay; until then the pay button stays off.
        if (mNavigationState.getVoucherNo() != null && !infoCells.isEmpty()) {
            view.findViewById(R.id.lbl_total_amount).setVisibility(View.VISIBLE);
            mPaymentVCDelegate.setTotalPaymentValue(mNavigationState.getTotalAmount());
        }
    }

    @Override
    public SectionExpandableListAdapter getPaymentSectionExpandableListAdapter() {
        return mAdapter;
    }

    @Override
    public void onPayment() {
        MWalletPropertiesModelBuilder builder = new TradeLicenseMWallet().getTransactionDetailsBuilderInstance();
        // Transaction number, voucher number and the same total shown on screen are taken from the
        // navigation state and set into the wallet's transaction properties.
        Utils.initTradeLicenseTransactionPropertiesBuilder(builder, mNavigationState.getTransactionNo(), mNavigationState.getVoucherNo(), mNavigationState.getTotalAmount());
        PaymentsUtil.showWalletPaymentController(getActivity(), SERVICE_TYPE.SERVICE_ID_RESERVE_TRADE_NAME.getValue(), builder.build(), false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are ignored here after the base class has seen them.
        if (requestCode != PaymentsUtil.PAYMENT_REQUEST_CODE) {
            return;
        }
        if (resultCode == 200) {
            // The user's saved state is deleted before the success message is handed on, and the
            // response extra is passed as null when no intent came back.
            mNavigationState.deleteUserState();
            mPaymentVCDelegate.getPerformTransactionCallback(getActivity()).handleSuccessMessage(
                    data == null ? null : data.getParcelableExtra("PAYMENT_RESPONSE_DATA"));
            gotoPreviousFragment();
        } else if (resultCode == 400) {
            Serializable error = data == null ? null : data.getSerializableExtra(PaymentControllerActivity.PAYMENT_RESPONSE);
            // Only an SDGResponseError carries a display message; anything else, including no data
            // at all, falls back to the service-down text.
            String message = error instanceof SDGResponseError
                    ? ((SDGResponseError) error).getDisplayMessage(getActivity()) : getString(R.string.err_service_down);
            // The message reaches the navigation state wrapped in a Throwable; nothing else is
            // done here for this code.
            mNavigationState.paymentFailed(new Throwable(message));
        }
    }
}
