/*
 * Loads the history each time the view is created, with a PaymentServiceClient under SERVICE_ID,
 * and keeps it in the transactions list that the inner adapter reads directly. Each load replaces
 * the list's contents and then tells the adapter that all of it changed. The waiting dialog spans
 * the request; a failure goes to handleError, and a null or empty result shows the no-transactions
 * text. Rows reuse TransactionDetailVC.formatDate, and a tap pushes that payment's receipt with
 * its back button on.
 */
package ae.gov.telvetro.mpay.control.transaction;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mpay.model.payment.Transaction;
import ae.gov.telvetro.mpay.service.PaymentServiceClient;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.LocalizationUtility;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer's payment history, from the mPay payment service, latest first; a tap on a
 * payment opens its TransactionDetailVC. Opened from the account tab, the dashboard and the
 * service screens after a payment.
 */
public class TransactionHistoryFragment extends MDubaiBaseFragment {

    /**
     * The id given to the payment client for this screen's requests.
     */
    static final String SERVICE_ID = "TransactionHistory";

    /**
     * One final list shared with the adapter: it is cleared and refilled, never replaced, so the
     * adapter always reads the current data.
     */
    private final List<Transaction> transactions = new ArrayList<>();
    private RecyclerView recyclerView;
    private TextView textViewNoTransactions;

    /**
     * The history screen, with (true) or without the back button.
     */
    public static TransactionHistoryFragment getInstance(boolean isBackButtonEnabled) {
        TransactionHistoryFragment fragment = new TransactionHistoryFragment();
        Bundle args = new Bundle();
        args.putBoolean("isBackButtonEnabled", isBackButtonEnabled);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.transaction_history_vc;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.lbl_transaction_history));
        handleMenuActionsFromArguments();
        textViewNoTransactions = view.findViewById(R.id.textViewNoTransactions);
        recyclerView = view.findViewById(R.id.recyclerViewTransactions);
        // The RecyclerView lays out nothing without a layout manager, so it is set before the
        // adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new TransactionsAdapter());
        // Runs on every view creation, so a recreated view fetches the history again.
        loadTransactions();
    }

    private void loadTransactions() {
        showWaitingDialog();
        new PaymentServiceClient(SERVICE_ID).getTransactionHistory(new SDGResponseCallback<List<Transaction>>() {
            @Override
            public void onResponse(SDGResponse<List<Transaction>> response) {
                // Hidden before the isAdded check, so the dialog closes even when the fragment has
                // already left.
                hideWaitingDialog();
                // A detached fragment may no longer have its views, so the result is dropped.
                if (!isAdded()) {
                    return;
                }
                transactions.clear();
                // A null body is handled like an empty one: the list stays cleared and the empty
                // text shows.
                if (response.body() != null) {
                    transactions.addAll(response.body());
                }
                // A full refresh, because the whole list was replaced.
                recyclerView.getAdapter().notifyDataSetChanged();
                textViewNoTransactions.setVisibility(transactions.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                hideWaitingDialog();
                // On failure the list and the empty text keep their earlier state.
                handleError(error, true);
            }
        });
    }

    private void showDetail(Transaction transaction) {
        // The tap is logged before the receipt screen is pushed.
        logEvent("receipt", "transaction_history");
        getNavigationFragment().pushFragment(TransactionDetailVC.newInstance(transaction, true), true);
    }

    private class TransactionsAdapter extends RecyclerView.Adapter<TransactionsAdapter.Holder> {

        /**
         * Looks up the four text views once per inflated row, so binding does no searches.
         */
        class Holder extends RecyclerView.ViewHolder {
            final TextView serviceName;
            final TextView amount;
            final TextView date;
            final TextView status;

            Holder(View view) {
                super(view);
                serviceName = view.findViewById(R.id.textViewServiceName);
                amount = view.findViewById(R.id.textViewAmount);
                date = view.findViewById(R.id.textViewDate);
                status = view.findViewById(R.id.textViewStatus);
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with the parent for layout params but not attached, because RecyclerView
            // attaches rows itself.
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_history_row, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // The listener below is reset on each bind, so a recycled row opens the transaction it
            // shows now.
            final Transaction transaction = transactions.get(position);
            holder.serviceName.setText(transaction.getServiceName(LocalizationUtility.isArabic() ? "ar" : "en"));
            holder.amount.setText(transaction.getFormattedAmount());
            // Non-positive dates show as empty text here too.
            holder.date.setText(TransactionDetailVC.formatDate(transaction.getTransactionDate()));
            holder.status.setText(transaction.isSuccessful() ? R.string.lbl_transaction_paid : R.string.lbl_transaction_failed);
            holder.itemView.setOnClickListener(v -> showDetail(transaction));
        }

        @Override
        public int getItemCount() {
            // Counts the shared list, the same one that notifyDataSetChanged refers to.
            return transactions.size();
        }
    }
}
