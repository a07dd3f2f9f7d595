/*
 * Totals what the user owes across pay all. load asks PaymentServiceClient for every provider,
 * with its services and their linked accounts, and walks all three levels, skipping a provider or
 * service whose list is null. Each account's balance is added when it parses above zero. The
 * widget then shows the total in the amount text together with the number of such accounts, or the
 * no-bills text when there are none, or a failure when the call fails.
 */
package ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.payment;

import ae.gov.telvetro.mdubai.myaccount.dashboard.settings.model.WidgetSettingModel;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.GeneralWidget;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.OnWidgetClickListener;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.OnWidgetFrameUpdate;
import ae.gov.telvetro.mpay.model.payment.Account;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider;
import ae.gov.telvetro.mpay.service.PaymentServiceClient;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;

import android.content.Context;

import com.ixdemex.mdubai.R;

import java.util.List;

/**
 * Full-width widget of pay all: the total due on the accounts that the user linked to the
 * providers' services (each account's balance above zero), and on how many accounts.
 */
public class PayWidget extends GeneralWidget {

    private PayWidget(Context context, WidgetSettingModel widgetData) {
        super(context, widgetData, R.drawable.payment_small);
    }

    public static PayWidget createWidget(Context context, WidgetSettingModel widgetData,
                                         OnWidgetFrameUpdate onWidgetFrameUpdate, OnWidgetClickListener onWidgetClickListener) {
        PayWidget widget = new PayWidget(context, widgetData);
        widget.setOnWidgetFrameUpdate(onWidgetFrameUpdate);
        widget.setOnWidgetClickListener(onWidgetClickListener);
        widget.setType(WIDGET_TYPE.FULL);
        return widget;
    }

    @Override
    protected void load() {
        new PaymentServiceClient("").getAllPayServicesList(new SDGResponseCallback<List<ServiceProvider>>() {
            @Override
            public void onResponse(SDGResponse<List<ServiceProvider>> response) {
                // total sums the counted balances and due counts the accounts that added to them;
                // both stay zero for a null body.
                double total = 0;
                int due = 0;
                if (response.body() != null) {
                    for (ServiceProvider provider : response.body()) {
                        if (provider.getServices() == null) {
                            continue;
                        }
                        for (ServiceBills service : provider.getServices()) {
                            if (service.getAccounts() == null) {
                                continue;
                            }
                            for (Account account : service.getAccounts()) {
                                double balance = balance(account);
                                // Zero, negative and unreadable balances are left out of both.
                                // Balances "100", "-5", "abc" and "20.5" give total 120.5 and due
                                // 2.
                                if (balance > 0) {
                                    total += balance;
                                    due++;
                                }
                            }
                        }
                    }
                }
                if (due == 0) {
                    showNoItems(getContext().getString(R.string.dashboard_no_bills_due));
                } else {
                    // Locale.ENGLISH keeps comma grouping and two decimals whatever the device
                    // language, so 1234.5 reads "1,234.50". due is given both as the plural
                    // quantity and as the format argument.
                    showValue(getContext().getString(R.string.dashboard_amount, String.format(java.util.Locale.ENGLISH, "%,.2f", total)),
                            getContext().getResources().getQuantityString(R.plurals.dashboard_accounts_due, due, due));
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                showFailure();
            }
        });
    }

    /**
     * Turns the account's balance string into a number; a null or unparsable string counts as 0,
     * so one bad account cannot stop the total.
     */
    private static double balance(Account account) {
        try {
            return Double.parseDouble(account.getBalance());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
