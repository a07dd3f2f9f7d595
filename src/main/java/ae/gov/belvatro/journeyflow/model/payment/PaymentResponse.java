/*
 * Holds the outcome fields of one payment, each set through its own setter and read back
 * unchanged. The cancellation params list is made with the object and has no setter, so it is
 * changed only in place through clear and add. The getter hands out that same list, so a caller
 * holding it sees every later clear or add.
 */
package ae.gov.belvatro.journeyflow.model.payment;

import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of a journey's payment, sent back to the journey engine.
 */
public class PaymentResponse {
    private String epayServiceProviderTransactionNo;
    private String payReferenceNumber;
    private String statusCode;
    private String statusDescription;
    private String transactionStatus;
    private String degTransactionNo;
    /**
     * Never null: it is assigned only here, so an outcome with no cancellation params reads as an
     * empty list.
     */
    private List<JourneyPaymentRequestParams> paymentCancellationParams = new ArrayList<>();

    public String getEpayServiceProviderTransactionNo() {
        return epayServiceProviderTransactionNo;
    }

    public void setEpayServiceProviderTransactionNo(String epayServiceProviderTransactionNo) {
        this.epayServiceProviderTransactionNo = epayServiceProviderTransactionNo;
    }

    public String getPayReferenceNumber() {
        return payReferenceNumber;
    }

    public void setPayReferenceNumber(String payReferenceNumber) {
        this.payReferenceNumber = payReferenceNumber;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public String getDegTransactionNo() {
        return degTransactionNo;
    }

    public void setDegTransactionNo(String degTransactionNo) {
        this.degTransactionNo = degTransactionNo;
    }

    /**
     * The live list, not a copy; adding to it is the same as calling addPaymentCancellationParam.
     */
    public List<JourneyPaymentRequestParams> getPaymentCancellationParams() {
        return paymentCancellationParams;
    }

    /**
     * Empties the list in place, so a list taken earlier from the getter is empty too.
     */
    public void clearPaymentCancellationParams() {
        paymentCancellationParams.clear();
    }

    /**
     * Appends at the end with no check for null or for a param already present.
     */
    public void addPaymentCancellationParam(JourneyPaymentRequestParams param) {
        paymentCancellationParams.add(param);
    }
}
