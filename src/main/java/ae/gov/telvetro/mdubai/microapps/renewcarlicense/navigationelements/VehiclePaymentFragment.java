/*
 * Loads the transaction's recertified vouchers when the view appears, lists each fee as a cell in
 * a section adapter and hands the total to the payment delegate, which drives the rest of the
 * payment screen. The delegate is built in onCreate and serves the title, the title style and the
 * view setup. The adapter and the last recertify response are fields shared by the load, the
 * payment call and the delegate. onPayment starts the wallet payment only once a response with
 * vouchers has been kept. onActivityResult closes the flow: success marks the renewal progress
 * complete and moves on, while a 400 result reports the error through the delegate.
 */
package ae.gov.telvetro.mdubai.microapps.renewcarlicense.navigationelements;

import ae.belvatro.librarypayment.mwallet.model.MWalletPropertiesModelBuilder;
import ae.belvatro.librarypayment.payment.PaymentControllerActivity;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.FragmentNavigatorVCDelegate;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.NavigationId;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.NavigationState;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.StepsNavigationFragment;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.navigationelements.PaymentVCDelegate;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.navigationelements.PaymentVCDelegateBuilder;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.navigationelements.PaymentVCInterface;
import ae.gov.telvetro.mdubai.appbase.payment.PaymentsUtil;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.customviews.SectionExpandableListAdapter;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.NAVIGATION_ELEMENT;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.business.RenewCarLicenseLogicLayer;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.RecertifyTransactionInputModel;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.response.RecertifyTransactionResponseLicense;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.utils.RenewCarLicenseUtils;
import ae.gov.telvetro.model.InfoCellBO;
import ae.gov.telvetro.model.SectionHeader;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.CallbackHandler;
import ae.gov.telvetro.utils.CallbackResponse;
import ae.gov.telvetro.utils.DecimalFormatFactory;
import ae.gov.telvetro.utils.EVENT_ACTION;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;
import ae.gov.telvetro.utils.LocalizationUtility;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixdemex.mdubai.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Car licence renewal: the transaction's vouchers (recertified once the delivery is set) with their
 * fees, and their payment through the payment controller; once paid, the last step.
 */
public class VehiclePaymentFragment extends RenewCarLicenseBaseFragment implements PaymentVCInterface {

    /**
     * Created in onCreate; until then getTitle and getTitleStyle fall back to their defaults.
     */
    private PaymentVCDelegate mPaymentVCDelegate;
    /**
     * Returned by getPaymentSectionExpandableListAdapter. It is replaced in onViewCreated and
     * again by each successful load.
     */
    private SectionExpandableListAdapter mAdapter;
    /**
     * The last successful recertify response. While it is null, onPayment does nothing.
     */
    private RecertifyTransactionResponseLicense mRecertifyResponse;

    public static VehiclePaymentFragment newInstance(NavigationState navigationState) {
        return (VehiclePaymentFragment) FragmentNavigatorVCDelegate.updateNavigationState(navigationState, new VehiclePaymentFragment());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ma_renew_car_license_vehicle_payment_fragment;
    }

    @Override
    public String getTitle(Context context) {
        return mPaymentVCDelegate == null ? context.getString(R.string.lbl_payment_details) : mPaymentVCDelegate.getTitle(context);
    }

    @Override
    public StepsNavigationFragment.TITLE_STYLE getTitleStyle() {
        return mPaymentVCDelegate == null ? super.getTitleStyle() : mPaymentVCDelegate.getTitleStyle();
    }

    @Override
    public NavigationId getNavigationId() {
        return NAVIGATION_ELEMENT.VEHICLE_PAYMENT;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPaymentVCDelegate = PaymentVCDelegateBuilder.create(this, EVENT_ACTION.EVENT_MYCAR_RENEW_VEHICLE_LICENSE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An empty adapter is in place before the delegate's onViewCreated runs, so the adapter
        // getter returns a non-null adapter during view setup.
        mAdapter = new SectionExpandableListAdapter(getActivity(), R.style.TextAppearance_AppCompat_Medium);
        mPaymentVCDelegate.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onViewDidAppear(View view) {
        super.onViewDidAppear(view);
        // Without a transaction id nothing is requested, so no vouchers are listed and onPayment
        // returns early.
        if (mNavigationState.getTransactionId() == null) {
            return;
        }
        showLoader();
        // The request needs the vehicle's traffic file number as well as the transaction id.
        RenewCarLicenseLogicLayer.getInstance(getActivity()).getRecertifyTransactionResponse(getActivity(),
                new RecertifyTransactionInputModel(mNavigationState.getVehicle().getTrafficFileNumber(), mNavigationState.getTransactionId()),
                new CallbackHandler(new CallbackResponse() {
                    @Override
                    public void handleSuccessMessage(Object response) {
                        super.handleSuccessMessage(response);
                        // The loader is hidden on both the success and failure paths before any
                        // alert is shown.
                        hideLoader();
                        RecertifyTransactionResponseLicense recertifyResponse = (RecertifyTransactionResponseLicense) response;
                        // A response the server marks unsuccessful is shown as an alert and not
                        // kept, so mRecertifyResponse keeps its earlier value.
                        if (!recertifyResponse.isSuccessful()) {
                            MDubaiAlertView.handleAlertException(getActivity(), RenewCarLicenseUtils.newPresentableException(getActivity(), recertifyResponse));
                            return;
                        }
                        showVouchers(recertifyResponse);
                    }

                    @Override
                    public void handleFailedMessage(Throwable t) {
                        super.handleFailedMessage(t);
                        hideLoader();
                        // The throwable's own message is shown as it is.
                        MDubaiAlertView.showAlertWithMessage(getActivity(), t.getMessage());
                    }
                }));
    }

    /**
     * Adds one cell per fee across all vouchers, in voucher order and then fee order; a voucher
     * with null fees adds none. Vouchers holding two fees and one fee give three cells under a
     * single payment-details header.
     */
    private void showVouchers(RecertifyTransactionResponseLicense response) {
        mRecertifyResponse = response;
        // The language is read once, so every fee title of one load is in the same language.
        boolean arabic = LocalizationUtility.isArabic();
        List<InfoCellBO> infoCells = new ArrayList<>();
        if (response.getVouchers() != null) {
            for (RecertifyTransactionResponseLicense.Voucher voucher : response.getVouchers()) {
                if (voucher.getFees() == null) {
                    continue;
                }
                for (RecertifyTransactionResponseLicense.Fee fee : voucher.getFees()) {
                    InfoCellBO infoCell = InfoCellBO.createInstanceAndAddToInfoCellList(infoCells);
                    infoCell.setTitle(fee.getDescription(arabic));
                    // Each amount is formatted with the shared price format.
                    infoCell.setDescription(DecimalFormatFactory.getPriceDecimalFormat().format(fee.getAmount()));
                }
            }
        }
        // A fresh adapter replaces the previous one, so cells from an earlier load are not listed
        // again. The delegate's onViewCreated then runs again on the current view with no saved
        // state.
        mAdapter = new SectionExpandableListAdapter(getActivity(), R.style.TextAppearance_AppCompat_Medium);
        mAdapter.addInfoCells(new SectionHeader(getString(R.string.lbl_payment_details)), infoCells);
        mPaymentVCDelegate.onViewCreated(getView(), null);
        // setTotalPaymentValue is called only when at least one voucher exists; with a null or
        // empty list it is not called.
        if (response.getVouchers() != null && !response.getVouchers().isEmpty()) {
            mPaymentVCDelegate.setTotalPaymentValue(response.getTotalAmount());
        }
    }

    @Override
    public SectionExpandableListAdapter getPaymentSectionExpandableListAdapter() {
        return mAdapter;
    }

    @Override
    public void onPayment() {
        // Without a kept response with vouchers, no payment is started.
        if (mRecertifyResponse == null || mRecertifyResponse.getVouchers() == null) {
            return;
        }
        MWalletPropertiesModelBuilder builder = new MWalletPropertiesModelBuilder(MDubaiUrls.MWALLET_RENEWAL_KEY);
        StringBuilder voucherNumbers = new StringBuilder();
        // Voucher numbers V1 and V2 join to "V1,V2". The same string is used both as the voucherNo
        // entry and as the inquiry id.
        for (RecertifyTransactionResponseLicense.Voucher voucher : mRecertifyResponse.getVouchers()) {
            if (voucherNumbers.length() > 0) {
                voucherNumbers.append(',');
            }
            voucherNumbers.append(voucher.getVoucherNo());
        }
        builder.putEntry("transactionId", mNavigationState.getTransactionId());
        builder.putEntry("voucherNo", voucherNumbers.toString());
        builder.setInquiryId(voucherNumbers.toString());
        // The amount is the response's total, not a sum of the listed fees computed here.
        builder.setAmount(mRecertifyResponse.getTotalAmount());
        PaymentsUtil.showWalletPaymentController(getActivity(), SERVICE_TYPE.SERVICE_ID_MYCAR.getValue(), builder.build(), false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The superclass sees every result; only the payment request code is handled past this
        // point.
        if (requestCode != PaymentsUtil.PAYMENT_REQUEST_CODE) {
            return;
        }
        // Progress is marked complete before the delegate's success callback and the move to the
        // next step. The payment data is the parcelable extra, or null when no intent came back.
        if (resultCode == 200) {
            RenewCarLicenseLogicLayer.getInstance(getActivity()).markProgressComplete(mNavigationState);
            mPaymentVCDelegate.getPerformTransactionCallback(getActivity()).handleSuccessMessage(
                    data == null ? null : data.getParcelableExtra("PAYMENT_RESPONSE_DATA"));
            gotoNextFragment();
        } else if (resultCode == 400) {
            Serializable error = data == null ? null : data.getSerializableExtra(PaymentControllerActivity.PAYMENT_RESPONSE);
            String message = error instanceof SDGResponseError
                    ? ((SDGResponseError) error).getDisplayMessage(getActivity()) : getString(R.string.err_service_down);
            mPaymentVCDelegate.getPerformTransactionCallback(getActivity()).handleFailedMessage(new Throwable(message));
        }
    }
}
