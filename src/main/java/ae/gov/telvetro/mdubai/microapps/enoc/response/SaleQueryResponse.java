package ae.gov.telvetro.mdubai.microapps.enoc.response;

/**
 * The ENOC service's answer to a sale started at a pump.
 */
public class SaleQueryResponse extends EnocResponse {
    private Long transactionID;

    /**
     * ENOC's number of the sale.
     */
    public Long getTransactionID() {
        return transactionID;
    }
}
