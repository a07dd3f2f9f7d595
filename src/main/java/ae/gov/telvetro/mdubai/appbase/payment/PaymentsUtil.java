package ae.gov.telvetro.mdubai.appbase.payment;

import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment;
import ae.gov.telvetro.fragmentnavigation.UIBaseFragment;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mpay.control.transaction.TransactionDetailVC;
import ae.gov.telvetro.mpay.model.payment.Transaction;
import ae.gov.telvetro.mpay.logs.ApplicationLogs;
import ae.gov.telvetro.mpay.model.paymentoptions.PaymentCode;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.belvatro.librarypayment.handlers.PaymentState;
import ae.belvatro.librarypayment.inputmodel.EPayPaymentRequest;
import ae.belvatro.librarypayment.inputmodel.WalletPaymentRequest;
import ae.belvatro.librarypayment.mwallet.model.PropertyMapEntry;
import ae.belvatro.librarypayment.mwallet.model.TransactionInputModel;
import ae.belvatro.librarypayment.mwallet.response.TransactionResponse;
import ae.belvatro.librarypayment.payment.PaymentControllerActivity;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixdemex.mdubai.R;

import java.io.Serializable;
import java.util.Locale;

/**
 * Opens the payment screens (PaymentControllerActivity) for a service and reads their outcome.
 * The payment is started for result with PAYMENT_REQUEST_CODE; the caller's onActivityResult gets
 * PAYMENT_SUCCESS (200), PAYMENT_FAILED (400, then handlePaymentFailure) or RESULT_CANCELED.
 */
public final class PaymentsUtil {

    public static final int PAYMENT_REQUEST_CODE = 1000;

    private PaymentsUtil() {
    }

    public static void showmPayPaymentController(Activity activity, int serviceId, EPayPaymentRequest request, Number totalAmount) {
        showmPayPaymentController(activity, serviceId, request, totalAmount, "service");
    }

    /**
     * Pays the bills of the request (totalAmount, in AED, is the sum shown to the customer).
     * source names where the payment was started ("service", "dashboard"...) for the payment's
     * analytics events.
     */
    public static void showmPayPaymentController(Activity activity, int serviceId, EPayPaymentRequest request, Number totalAmount, String source) {
        Intent intent = new Intent(activity, PaymentControllerActivity.class);
        intent.putExtra("serviceId", serviceId);
        intent.putExtra(PaymentControllerActivity.PAYMENT_REQUEST, request);
        intent.putExtra(PaymentControllerActivity.TOTAL_AMOUNT, totalAmount.doubleValue());
        start(activity, intent, serviceId, source);
    }

    /**
     * Pays one mWallet transaction of the service. isTransactionStatusV2 asks the wallet for the
     * second form of the transaction status.
     */
    public static void showWalletPaymentController(Activity activity, int serviceId, TransactionInputModel transaction, boolean isTransactionStatusV2) {
        showWalletPaymentController(activity, serviceId, transaction, isTransactionStatusV2, "service", false);
    }

    /**
     * As above; source names where the payment was started, as for showmPayPaymentController. The
     * last flag (false from its one caller, the journeys) is read by nothing here.
     */
    public static void showWalletPaymentController(Activity activity, int serviceId, TransactionInputModel transaction, boolean isTransactionStatusV2, String source, boolean flag) {
        Intent intent = new Intent(activity, PaymentControllerActivity.class);
        intent.putExtra("serviceId", serviceId);
        intent.putExtra(PaymentControllerActivity.PAYMENT_REQUEST, new WalletPaymentRequest(transaction));
        intent.putExtra(PaymentControllerActivity.TRANSACTION_STATUS_V2, isTransactionStatusV2);
        // The amount shown (and charged) is the transaction's own "transaction-amount" entry.
        for (PropertyMapEntry entry : transaction.getTransactionDetails().getMapEntries()) {
            if ("transaction-amount".equals(entry.getName()) && entry.getValue() != null) {
                intent.putExtra(PaymentControllerActivity.TOTAL_AMOUNT, Double.parseDouble(entry.getValue()));
            }
        }
        start(activity, intent, serviceId, source);
    }

    private static void start(Activity activity, Intent intent, int serviceId, String source) {
        PaymentState.setOnPaymentStateListener(new PaymentEventsLogger(serviceId, source));
        activity.startActivityForResult(intent, PAYMENT_REQUEST_CODE);
    }

    /**
     * The receipt (TransactionDetailVC) of a wallet payment made from the screen: the wallet's
     * reference, the service code, the amount (AED) and the time, paid. It opens on the screen's
     * navigation once the screen itself has left it (the screens close themselves after paying).
     */
    public static void showTransactionHistory(Fragment screen, TransactionResponse response, String serviceCode, String amount) {
        TransactionResponse.TransactionModel details = response != null ? response.getTransactionDetails() : null;
        JsonObject record = new JsonObject();
        record.addProperty("transactionId", details == null ? null
                : details.getMPayReferenceNumber() != null ? details.getMPayReferenceNumber() : details.getTransactionId());
        record.addProperty("serviceCode", serviceCode);
        record.addProperty("serviceNameEn", serviceCode);
        record.addProperty("serviceNameAr", serviceCode);
        record.addProperty("amount", String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(amount)));
        record.addProperty("status", Transaction.STATUS_SUCCESS);
        record.addProperty("transactionDate", System.currentTimeMillis());
        Transaction transaction = new Gson().fromJson(record, Transaction.class);
        NavigationBaseFragment navigation = ((UIBaseFragment) screen).getNavigationFragment();
        screen.getParentFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewDestroyed(@NonNull FragmentManager manager, @NonNull Fragment fragment) {
                if (fragment == screen) {
                    manager.unregisterFragmentLifecycleCallbacks(this);
                    navigation.pushFragment(TransactionDetailVC.newInstance(transaction, true), true);
                }
            }
        }, false);
    }

    /**
     * Tells the customer why the payment failed: the payment's error (PAYMENT_RESPONSE), with its
     * payment status code when it has one (PAYMENT_STATUS_CODE).
     */
    public static void handlePaymentFailure(Activity activity, Intent data) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Serializable error = data != null ? data.getSerializableExtra(PaymentControllerActivity.PAYMENT_RESPONSE) : null;
        String message = error instanceof SDGResponseError
                ? ((SDGResponseError) error).getDisplayMessage(activity)
                : activity.getString(R.string.err_service_down);
        String statusCode = data != null ? data.getStringExtra(PaymentControllerActivity.PAYMENT_STATUS_CODE) : null;
        if (statusCode != null && !statusCode.isEmpty()) {
            message = message + " (" + statusCode + ")";
        }
        MDubaiAlertView.showAlertWithMessage(activity, message);
    }

    /**
     * Logs each stage of the payment, with the service, where it was started and the method paid
     * with.
     */
    private static final class PaymentEventsLogger implements PaymentState.OnPaymentStateListener {
        private final int serviceId;
        private final String source;

        PaymentEventsLogger(int serviceId, String source) {
            this.serviceId = serviceId;
            this.source = source;
        }

        private void log(String event, PaymentCode paymentCode) {
            ApplicationLogs.logEvent(event, String.valueOf(serviceId), source,
                    paymentCode != null ? paymentCode.name() : "None");
        }

        @Override
        public void onPaymentStart(PaymentCode paymentCode) {
            log("payment_start", paymentCode);
        }

        @Override
        public void onPaymentSuccess(PaymentCode paymentCode) {
            log("payment_success", paymentCode);
        }

        @Override
        public void onPaymentFailed(PaymentCode paymentCode) {
            log("payment_failed", paymentCode);
        }

        @Override
        public void onPaymentStop(PaymentCode paymentCode) {
            log("payment_stop", paymentCode);
        }

        @Override
        public void onPaymentCancel(PaymentCode paymentCode) {
            log("payment_cancel", paymentCode);
        }
    }
}
