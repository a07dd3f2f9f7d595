package ae.gov.telvetro.mdubai.microapps.propertytransactions.request;

/**
 * Asks for the totals of one procedure in one month (1 to 12) of a year.
 */
public class PTMonthlyTransactionsRequest {

    private String procedureID;
    private int month;
    private int year;

    public String getProcedureID() {
        return procedureID;
    }

    public void setProcedureID(String procedureID) {
        this.procedureID = procedureID;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
