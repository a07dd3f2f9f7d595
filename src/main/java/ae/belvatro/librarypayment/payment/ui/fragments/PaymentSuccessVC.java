package ae.belvatro.librarypayment.payment.ui.fragments;

import ae.gov.telvetro.communication.FragmentCommunicator;
import ae.gov.telvetro.communication.FragmentMessages;
import ae.belvatro.librarypayment.R;
import ae.belvatro.librarypayment.mwallet.response.TransactionResponse;
import ae.belvatro.librarypayment.payment.PaymentControllerActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The last screen of a paid payment. Done (or back) closes the payment with PAYMENT_SUCCESS and,
 * for a wallet payment, the wallet's TransactionResponse as PAYMENT_RESPONSE_DATA, as the caller
 * expects in onActivityResult.
 */
public class PaymentSuccessVC extends PaymentBaseFragment {

    /**
     * args may hold PAYMENT_RESPONSE_DATA, a TransactionResponse; its mPay reference is shown.
     */
    public static PaymentSuccessVC newInstance(Bundle args) {
        PaymentSuccessVC fragment = new PaymentSuccessVC();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.payment_success_vc;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.txt_payment_successful));
        // The payment is done: there is nothing to go back to.
        if (getActivity() instanceof FragmentCommunicator) {
            Message message = new Message();
            message.what = FragmentMessages.HIDE_BACK_BUTTON.getValue();
            ((FragmentCommunicator) getActivity()).sendMessageToActivity(message);
        }
        TransactionResponse response = getTransactionResponse();
        String reference = response != null && response.getTransactionDetails() != null
                ? response.getTransactionDetails().getMPayReferenceNumber() : null;
        if (reference != null) {
            TextView referenceView = view.findViewById(R.id.textViewReference);
            referenceView.setText(getString(R.string.txt_payment_reference, reference));
            referenceView.setVisibility(View.VISIBLE);
        }
        view.findViewById(R.id.buttonDone).setOnClickListener(v -> finishPayment());
    }

    private TransactionResponse getTransactionResponse() {
        Bundle args = getArguments();
        return args != null ? args.getParcelable(PaymentControllerActivity.PAYMENT_RESPONSE_DATA) : null;
    }

    private void finishPayment() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        Intent data = new Intent();
        TransactionResponse response = getTransactionResponse();
        if (response != null) {
            data.putExtra(PaymentControllerActivity.PAYMENT_RESPONSE_DATA, response);
        }
        getActivity().setResult(PaymentControllerActivity.PAYMENT_SUCCESS, data);
        getActivity().finish();
    }

    /**
     * Back closes the payment as Done does, never returning to the paid confirmation.
     */
    @Override
    public boolean onBackPressed() {
        finishPayment();
        return false;
    }
}
