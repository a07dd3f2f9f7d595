/*
 * Builds the receipt from the Transaction passed in its arguments bundle: newInstance serializes
 * it together with the back-button flag, and onViewCreated reads it back and fills the text views.
 * Service name and date follow the app language. Optional lines go through line, which hides a
 * view whose value is null or empty; formatDate turns a non-positive time into an empty string, so
 * the date line is then hidden too.
 */
package ae.gov.telvetro.mpay.control.transaction;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mpay.model.payment.Transaction;
import ae.gov.telvetro.utils.LocalizationUtility;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixdemex.mdubai.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The receipt of one payment of the history: service, amount, status, reference, date, the
 * account paid and the payment method. Opened from TransactionHistoryFragment and from a
 * notification's transaction details.
 */
public class TransactionDetailVC extends MDubaiBaseFragment {

    /**
     * The same key must be used by newInstance to store the transaction and by onViewCreated to
     * read it.
     */
    private static final String ARG_TRANSACTION = "transaction";

    /**
     * The receipt of the transaction, with (true) or without the back button.
     */
    public static TransactionDetailVC newInstance(Transaction transaction, boolean isBackButtonEnabled) {
        TransactionDetailVC fragment = new TransactionDetailVC();
        Bundle args = new Bundle();
        args.putSerializable(ARG_TRANSACTION, transaction);
        args.putBoolean("isBackButtonEnabled", isBackButtonEnabled);
        fragment.setArguments(args);
        return fragment;
    }

    /** "14 Dec 2026 08:33 PM"-style, in the app's language; empty for no date. */
    static String formatDate(long time) {
        // A time of 0 or below gives "", which line then treats as no date and hides.
        if (time <= 0) {
            return "";
        }
        // hh is the 12-hour clock with an AM/PM marker, so 20:33 shows as "08:33 PM"; the Arabic
        // locale gives Arabic month names and markers.
        Locale locale = LocalizationUtility.isArabic() ? new Locale("ar") : Locale.ENGLISH;
        return new SimpleDateFormat("dd MMM yyyy hh:mm a", locale).format(new Date(time));
    }

    @Override
    public int getLayoutId() {
        return R.layout.transaction_detail_vc;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.lbl_transaction_details));
        handleMenuActionsFromArguments();
        // A fragment built without newInstance has no arguments, and requireArguments throws.
        Transaction transaction = (Transaction) requireArguments().getSerializable(ARG_TRANSACTION);
        this.<TextView>findIn(view, R.id.textViewServiceName).setText(transaction.getServiceName(LocalizationUtility.isArabic() ? "ar" : "en"));
        this.<TextView>findIn(view, R.id.textViewAmount).setText(transaction.getFormattedAmount());
        // Status shows only one of two labels, paid or failed, chosen by isSuccessful.
        this.<TextView>findIn(view, R.id.textViewStatus).setText(getString(R.string.lbl_transaction_status) + ": "
                + getString(transaction.isSuccessful() ? R.string.lbl_transaction_paid : R.string.lbl_transaction_failed));
        line(view, R.id.textViewReference, R.string.lbl_transaction_reference, transaction.getTransactionId());
        line(view, R.id.textViewDate, R.string.lbl_transaction_date, formatDate(transaction.getTransactionDate()));
        line(view, R.id.textViewAccount, R.string.lbl_transaction_account, transaction.getAccountNickname());
        line(view, R.id.textViewPaymentMethod, R.string.lbl_payment_method, transaction.getPaymentMethod());
    }

    /** "Label: value", hidden when there is no value. */
    private void line(View view, int id, int label, String value) {
        TextView textView = findIn(view, id);
        // An empty string counts as no value, just like null.
        boolean shown = value != null && !value.isEmpty();
        textView.setVisibility(shown ? View.VISIBLE : View.GONE);
        // The text is cleared when hidden, so no earlier value stays in the view.
        textView.setText(shown ? getString(label) + ": " + value : "");
    }

    /**
     * The view type comes from the call site, as in this.<TextView>findIn, so the callers need no
     * casts.
     */
    private <T extends View> T findIn(View view, int id) {
        return view.findViewById(id);
    }
}
