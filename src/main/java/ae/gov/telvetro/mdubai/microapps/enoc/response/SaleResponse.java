package ae.gov.telvetro.mdubai.microapps.enoc.response;

/**
 * The sale of a session once the pump has finished: its time, and its amount and VAT as the
 * pump gives them, digits without a decimal point (EnocConfig.getAmountDecimalPointIndex says
 * where it goes).
 */
public class SaleResponse extends EnocResponse {
    private String transactionID;
    private String saleDateTime;
    private String amount;
    private String vatAmount;

    public String getTransactionID() {
        return transactionID;
    }

    public String getSaleDateTime() {
        return saleDateTime;
    }

    public String getAmount() {
        return amount;
    }

    public String getVatAmount() {
        return vatAmount;
    }
}
