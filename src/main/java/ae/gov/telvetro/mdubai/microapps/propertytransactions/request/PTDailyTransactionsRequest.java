/*
 * Plain holder that PropertyTransactionBusiness.getDailyTransactions reads: the procedure id is
 * sent as is, the date as yyyy-MM-dd.
 */
package ae.gov.telvetro.mdubai.microapps.propertytransactions.request;

import java.util.Date;

/**
 * Asks for the transactions of one procedure on one day.
 */
public class PTDailyTransactionsRequest {

    private String procedureID;
    /**
     * Set it before sending, since the date is formatted without a null check.
     */
    private Date date;

    public String getProcedureID() {
        return procedureID;
    }

    public void setProcedureID(String procedureID) {
        this.procedureID = procedureID;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
