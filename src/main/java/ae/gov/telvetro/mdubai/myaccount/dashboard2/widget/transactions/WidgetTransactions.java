/*
 * Shows the user's most recent payment. load asks PaymentServiceClient for the transaction history
 * and picks the transaction with the greatest transaction date. It shows that transaction's
 * formatted amount under its service name, in the app's language. A null or empty history shows
 * the no-transactions text, and a failed call shows a failure.
 */
package ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.transactions;

import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.WidgetSettingModel;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.GeneralWidget;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.OnWidgetClickListener;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.OnWidgetFrameUpdate;
import ae.gov.telvetro.mpay.model.payment.Transaction;
import ae.gov.telvetro.mpay.service.PaymentServiceClient;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.LocalizationUtility;

import android.content.Context;

import com.ixdemex.mdubai.R;

import java.util.List;

/**
 * Full-width widget of the transaction history: the latest payment's amount and service.
 */
public class WidgetTransactions extends GeneralWidget {

    private WidgetTransactions(Context context, WidgetSettingModel widgetData) {
        super(context, widgetData, R.drawable.transactions_small);
    }

    public static WidgetTransactions createWidget(Context context, WidgetSettingModel widgetData,
                                                  OnWidgetFrameUpdate onWidgetFrameUpdate, OnWidgetClickListener onWidgetClickListener) {
        WidgetTransactions widget = new WidgetTransactions(context, widgetData);
        widget.setOnWidgetFrameUpdate(onWidgetFrameUpdate);
        widget.setOnWidgetClickListener(onWidgetClickListener);
        widget.setType(WIDGET_TYPE.FULL);
        return widget;
    }

    @Override
    protected void load() {
        new PaymentServiceClient("").getTransactionHistory(new SDGResponseCallback<List<Transaction>>() {
            @Override
            public void onResponse(SDGResponse<List<Transaction>> response) {
                List<Transaction> transactions = response.body();
                if (transactions == null || transactions.isEmpty()) {
                    showNoItems(getContext().getString(R.string.dashboard_no_transactions));
                    return;
                }
                // The list's order is not relied on; a scan finds the latest. With dates 100, 300
                // and 300, the first at 300 wins, because only a strictly greater date replaces
                // the current pick.
                Transaction latest = transactions.get(0);
                for (Transaction transaction : transactions) {
                    if (transaction.getTransactionDate() > latest.getTransactionDate()) {
                        latest = transaction;
                    }
                }
                // The service name is asked for in "ar" when the app is in Arabic and in "en"
                // otherwise.
                showValue(latest.getFormattedAmount(), latest.getServiceName(LocalizationUtility.isArabic() ? "ar" : "en"));
            }

            @Override
            public void onFailure(SDGResponseError error) {
                showFailure();
            }
        });
    }
}
