package ae.gov.telvetro.mdubai.microapps.propertytransactions.response;

import ae.gov.telvetro.mdubai.microapps.propertytransactions.model.PTDailyTransaction;

import java.util.List;

/**
 * The transactions of a day; no list at all when the day's transactions are not published.
 */
public class PTDailyTransactionsResponse {

    private List<PTDailyTransaction> transactions;

    public List<PTDailyTransaction> getTransactions() {
        return transactions;
    }
}
