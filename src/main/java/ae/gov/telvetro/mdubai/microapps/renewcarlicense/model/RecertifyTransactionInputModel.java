package ae.gov.telvetro.mdubai.microapps.renewcarlicense.model;

import ae.gov.telvetro.mdubai.appbase.inputmodel.InputModel;

/**
 * Asks the RTA to certify a renewal transaction once its steps are done; the reply holds the
 * vouchers to pay.
 */
public class RecertifyTransactionInputModel implements InputModel {
    private final String mTrafficFileNumber;
    private final String mTransactionId;

    public RecertifyTransactionInputModel(String trafficFileNumber, String transactionId) {
        mTrafficFileNumber = trafficFileNumber;
        mTransactionId = transactionId;
    }

    public String getTrafficFileNumber() {
        return mTrafficFileNumber;
    }

    public String getTransactionId() {
        return mTransactionId;
    }
}
