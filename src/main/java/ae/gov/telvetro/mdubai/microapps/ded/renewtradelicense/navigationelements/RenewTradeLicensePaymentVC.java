/*
 * A payment step for renewing a trade license. When the step appears, it loads the details of the
 * stored transaction, lists each fee in the adapter and shows the total. onPayment then opens the
 * wallet payment controller with the transaction number, PV number and amount taken from that
 * response. The outcome comes back through onActivityResult or through the callback built in
 * getPerformTransactionCallback. On success both paths clear the transaction id, open the done
 * step, delete the saved renewal details and log an event; on failure they clear the id and log an
 * event. Both paths share the navigation state held in mNavigationState.
 */
package ae.gov.telvetro.mdubai.microapps.ded.renewtradelicense.navigationelements;

import ae.gov.telvetro.mdubai.appbase.fragmentnav.FragmentNavigatorVCDelegate;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.StepsNavigationFragment;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.navigationelements.PaymentVCDelegate;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.navigationelements.PaymentVCDelegateBuilder;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.navigationelements.PaymentVCInterface;
import ae.gov.telvetro.mdubai.appbase.payment.PaymentsUtil;
import ae.gov.telvetro.mdubai.appbase.payment.wallets.TradeLicenseMWallet;
import ae.gov.telvetro.mdubai.appbase.utils.ApplicationLogs;
import ae.gov.telvetro.mdubai.customviews.SectionExpandableListAdapter;
import ae.gov.telvetro.mdubai.microapps.ded.business.Utils;
import ae.gov.telvetro.mdubai.microapps.ded.renewtradelicense.RenewTradeLicenseNavigationState;
import ae.gov.telvetro.mdubai.microapps.ded.renewtradelicense.RenewTradeLicensePaymentAdapter;
import ae.gov.telvetro.mdubai.microapps.ded.renewtradelicense.business.RenewTradeLicenseLogicLayer;
import ae.gov.telvetro.mdubai.microapps.ded.renewtradelicense.response.GetTransactionDetailsResponse;
import ae.gov.telvetro.model.InfoCellBO;
import ae.gov.telvetro.network.exception.custom_exceptions.EntityException;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.ApplicationLoader;
import ae.gov.telvetro.utils.AssertUtils;
import ae.gov.telvetro.utils.CallbackResponse;
import ae.gov.telvetro.utils.EVENT_ACTION;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;
import ae.belvatro.librarypayment.mwallet.PaymentManager;
import ae.belvatro.librarypayment.mwallet.model.MWalletPropertiesModelBuilder;
import ae.belvatro.librarypayment.mwallet.model.TransactionInputModel;
import ae.belvatro.librarypayment.mwallet.response.TransactionResponse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"WeakerAccess", "unused", "UtilityClassWithoutPrivateConstructor"})
public class RenewTradeLicensePaymentVC extends RenewTradeLicenseBaseVC implements PaymentVCInterface
{
    // Tag passed to AssertUtils when a fee entry or one of its parts is null.
    private static final String TAG = "RenewTradeLicensePaymentVC";

    // Built in onCreate. It supplies the title, title style, total payment value and the base
    // transaction callback, so none of these may be used before onCreate.
    private PaymentVCDelegate mPaymentVCDelegate;
    // Created in onViewCreated and filled in onViewDidAppear with one info cell per fee.
    private RenewTradeLicensePaymentAdapter mAdapter;
    private int mCurrentViewIndex;

    // The next three fields are set only by a successful transaction details response in
    // onViewDidAppear, and onPayment reads them. A payment started before that response arrives
    // finds mAmount null.
    private String mTransationNo;
    private String mPVNumber;
    private PaymentManager mPaymentManager;
    private Double mAmount;


    // Puts the given navigation state into the new fragment's arguments, and onCreate reads it
    // back from there.
    public static RenewTradeLicensePaymentVC newInstance(RenewTradeLicenseNavigationState navigationState)
    {
        RenewTradeLicensePaymentVC renewTradeLicensePaymentVC = new RenewTradeLicensePaymentVC();
        return (RenewTradeLicensePaymentVC) FragmentNavigatorVCDelegate.updateNavigationState(navigationState, renewTradeLicensePaymentVC);
    } // End newInstance()


    public String getTitle(final Context context)
    {
        return mPaymentVCDelegate.getTitle(context);
    } // End getTitle()


    public StepsNavigationFragment.TITLE_STYLE getTitleStyle()
    {
        return mPaymentVCDelegate.getTitleStyle();
    } // End getTitleStyle()


    @Override
    public int getLayoutId()
    {
        return R.layout.ma_renew_trade_license_payment_vc;
    } // End getLayoutId()


    @Override
    public Object getStepLabel()
    {
        // Passes "2" for both placeholders of the stepOfStep string.
        return getString(R.string.stepOfStep, "2", "2");
    } // End getStepLabel()


    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Restores the state from the arguments, so it is available again after the fragment is
        // recreated.
        mNavigationState = (RenewTradeLicenseNavigationState) FragmentNavigatorVCDelegate.getNavigationStateFromArgs(this);
        mPaymentVCDelegate = PaymentVCDelegateBuilder.create(this, EVENT_ACTION.EVENT_TRADE_LICENSE_PAY);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created before the delegate's onViewCreated, so
        // getPaymentSectionExpandableListAdapter returns a non-null adapter from then on.
        mAdapter = new RenewTradeLicensePaymentAdapter(getActivity());
        mPaymentVCDelegate.onViewCreated(view, savedInstanceState);

    }

    @Override
    public SectionExpandableListAdapter getPaymentSectionExpandableListAdapter()
    {
        return mAdapter;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // This is the delegate's callback, not the wrapper from getPerformTransactionCallback, so
        // the branches below repeat that wrapper's steps themselves.
        final CallbackResponse callbackResponse = mPaymentVCDelegate.getPerformTransactionCallback(getActivity());
        // Only request code 1000 is handled. Result 200 takes the success path, 400 takes the
        // failure path, and 0 or any other result does nothing.
        if (requestCode == 1000)
        {
            if (resultCode == 200)
            {
                // Reads the TransactionResponse from the extras, so data must be non-null on this
                // path.
                TransactionResponse paymentResponseData = (TransactionResponse) data.getExtras().getParcelable("PAYMENT_RESPONSE_DATA");
                // The transaction id is cleared before the done step receives the same state
                // object.
                mNavigationState.setTransactionId(null);
                gotoFragment(RenewTradeLicenseDoneVC.newInstance(mNavigationState));

                // Deletes the stored renewal details with a null callback, so the outcome of the
                // delete is not observed here.
                RenewTradeLicenseLogicLayer.getInstance(SERVICE_TYPE.SERVICE_ID_TRADE_LICENSE.getId()).deleteTradeLicenseRenewDetails(mNavigationState, null);
                ApplicationLoader.hideWaitingProgress(getActivity());
                ApplicationLogs.logEvent("wallet_payment_success", "Renew Trade License", "None");

                callbackResponse.handleSuccessMessage(paymentResponseData);
            }
            else if (resultCode == 0)
            {
            }
            else if (resultCode == 400)
            {
                mNavigationState.setTransactionId(null);
                ApplicationLoader.hideWaitingProgress(getActivity());
                ApplicationLogs.logEvent("wallet_payment_failed", "Renew Trade License", "None");
                // The failure payload is read as a Throwable from the same key. When it is absent,
                // a generic "Payment Failed" throwable is passed on instead.
                Throwable throwable = (Throwable) data.getParcelableExtra("PAYMENT_RESPONSE_DATA");
                if (throwable == null)
                {
                    throwable = new Throwable("Payment Failed");
                }
                callbackResponse.handleFailedMessage(throwable);
            }

        }
    }


    public void onPayment()
    {

        // The trade license wallet builder is filled by Utils with the values from the last
        // details response. mAmount is unboxed, then the built model is cast to
        // TransactionInputModel for the controller.
        MWalletPropertiesModelBuilder builder = new TradeLicenseMWallet().getTransactionDetailsBuilderInstance();
        Utils.initTradeLicenseTransactionPropertiesBuilder(builder, mTransationNo, mPVNumber, mAmount.doubleValue());

        PaymentsUtil.showWalletPaymentController(getActivity(), SERVICE_TYPE.SERVICE_ID_TRADE_LICENSE.getValue(), (TransactionInputModel) builder.build(), false);

    }


    @Override
    public void onViewDidAppear()
    {
        // Without a transaction id there is nothing to pay, so the transaction-related state is
        // cleared and the navigator moves back two fragments instead of loading details.
        if (!mNavigationState.hasTransactionId())
        {
            mNavigationState.clearTransactionRelated();
            gotoPreviousFragmentBy(2);
        } // End if

        else
        {
            super.onViewDidAppear();
            // The state is read again from the arguments, not from mNavigationState, and only its
            // transaction id is sent in the request.
            RenewTradeLicenseNavigationState navigationState = (RenewTradeLicenseNavigationState) FragmentNavigatorVCDelegate.getNavigationStateFromArgs(this);

            final Activity activity = getActivity();
            // The progress indicator shown here is hidden at the start of onResponse, or by
            // hideLoader in onFailure.
            ApplicationLoader.showWaitingProgress(activity, true);
            RenewTradeLicenseLogicLayer.getInstance(SERVICE_TYPE.SERVICE_ID_TRADE_LICENSE.getId()).getTransactionDetails(initTransactionDetailsArgs(navigationState, new HashMap<String, Object>()), new SDGResponseCallback<GetTransactionDetailsResponse>()
            {
                @Override
                public void onResponse(SDGResponse<GetTransactionDetailsResponse> resp)
                {
                    ApplicationLoader.hideWaitingProgress(activity);
                    final GetTransactionDetailsResponse response = resp.body();
                    if (response.isSuccessful())
                    {
                        // Keeps the PV number as a string, the serial number and the total amount
                        // for onPayment.
                        mPVNumber = String.valueOf(response.getPvNumber());
                        mTransationNo = response.getTransactionSerialNo();
                        mAmount = response.getTotalAmount();
                        List<GetTransactionDetailsResponse.TrasactionDetails.Fees.PaymentVoucher.FeeDetails.Fee> paymentsList = response.getFees();
                        ArrayList<InfoCellBO> infoCells = new ArrayList<>();
                        // The displayed total is the sum of the listed fee amounts, for example
                        // fees of 100.0 and 25.5 give 125.5. This sum is separate from mAmount,
                        // which is taken from the response total.
                        double totalAmount = 0;
                        for (GetTransactionDetailsResponse.TrasactionDetails.Fees.PaymentVoucher.FeeDetails.Fee mFeeEntity : paymentsList)
                        {
                            AssertUtils.assertTrue(TAG, mFeeEntity != null);
                            // A null fee is skipped before any cell is created, so it adds no row
                            // and nothing to the total.
                            if (mFeeEntity == null)
                            {
                                continue;
                            } // End if

                            // The cell is added to the list at once, so a fee whose item or entity
                            // is null still gets a row with that field unset.
                            InfoCellBO infoCellBO = InfoCellBO.createInstanceAndAddToInfoCellList(infoCells);

                            GetTransactionDetailsResponse.TrasactionDetails.Fees.PaymentVoucher.FeeDetails.Fee.FeeItem feeItem = mFeeEntity.getFeeItem();
                            AssertUtils.assertTrue(TAG, feeItem != null);
                            if (feeItem != null)
                            {

                                infoCellBO.setTitle(feeItem.getDescription());
                            } // End if

                            GetTransactionDetailsResponse.TrasactionDetails.Fees.PaymentVoucher.FeeDetails.Fee.Entity entity = mFeeEntity.getEntity();
                            AssertUtils.assertTrue(TAG, entity != null);
                            if (entity != null)
                            {

                                infoCellBO.setDescription(String.valueOf(mFeeEntity.getEntity().getDescription()));
                            } // End if

                            // The amount is boxed and is unboxed when added to totalAmount.
                            Double feeAmount = mFeeEntity.getFeeAmount();
                            infoCellBO.setExtraInfo(feeAmount);

                            totalAmount += feeAmount;
                        } // End for

                        SectionExpandableListAdapter paymentSectionExpandableListAdapter = getPaymentSectionExpandableListAdapter();
                        paymentSectionExpandableListAdapter.addInfoCells(infoCells);
                        // The adapter is refreshed after all the cells are added in one batch.
                        paymentSectionExpandableListAdapter.notifyDataSetChanged();

                        final View view = getView();

                        // The view can be null if the fragment's view is gone when the response
                        // arrives. In that case the label and total are left untouched.
                        if (view != null)
                        {
                            TextView mTotalPayableAmountLabel = (TextView) view.findViewById(R.id.lbl_total_amount);
                            mTotalPayableAmountLabel.setVisibility(View.VISIBLE);
                            mPaymentVCDelegate.setTotalPaymentValue(totalAmount);
                        }


                    } // End if
                    else
                    {
                        // A failed response is wrapped in a GetTransactionDetailsException
                        // carrying its error and message, then handed to the exception's handler
                        // with a null argument.
                        new EntityException(new RenewTradeLicenseLogicLayer.GetTransactionDetailsException(response.getError()), response.getErrorMessage()).getHandler().handleException(null);
                    } // End else

                } // End onResponse()


                @Override
                public void onFailure(SDGResponseError error)
                {
                    // A transport failure only hides the loader through hideLoader, with no
                    // message and no navigation.
                    hideLoader();

                }

            }); // End getTransactionDetails

        } // End else

    } // End onViewDidAppear()

    // Adds the transaction id under "transactionID" to the given map and returns that same map.
    private Map<String, Object> initTransactionDetailsArgs(RenewTradeLicenseNavigationState requestCriteria, Map<String, Object> args)
    {
        args.put("transactionID", requestCriteria.getTransactionId());
        return args;
    } // End initTransactionDetailsArgs()




    // Wraps the delegate's callback. The steps specific to this screen run first, then each result
    // is forwarded to the delegate's callback, so its own handling still happens.
    public CallbackResponse getPerformTransactionCallback(final Context context)
    {
        final CallbackResponse callbackResponse = mPaymentVCDelegate.getPerformTransactionCallback(context);

        return new CallbackResponse()
        {
            @Override
            public void handleSuccessMessage(Object successObject)
            {
                super.handleSuccessMessage(successObject);
                // Clears the id before moving to the done step, the same order as the 200 branch
                // of onActivityResult.
                mNavigationState.setTransactionId(null);
                gotoFragment(RenewTradeLicenseDoneVC.newInstance(mNavigationState));
                RenewTradeLicenseLogicLayer.getInstance(SERVICE_TYPE.SERVICE_ID_TRADE_LICENSE.getId()).deleteTradeLicenseRenewDetails(mNavigationState, null);
                ApplicationLoader.hideWaitingProgress(context);
                ApplicationLogs.logEvent("wallet_payment_success", "Renew Trade License", "None");
                callbackResponse.handleSuccessMessage(successObject);
            }

            @Override
            public void handleFailedMessage(Throwable e)
            {
                super.handleFailedMessage(e);
                // On failure the screen stays in place. Only the transaction id is cleared, the
                // progress indicator hidden and the event logged before the error is forwarded.
                mNavigationState.setTransactionId(null);
                ApplicationLoader.hideWaitingProgress(context);
                ApplicationLogs.logEvent("wallet_payment_failed", "Renew Trade License", "None");
                callbackResponse.handleFailedMessage(e);
            }
        };
    }

} // End class
