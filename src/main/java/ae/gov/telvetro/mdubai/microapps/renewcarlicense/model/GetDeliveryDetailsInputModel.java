package ae.gov.telvetro.mdubai.microapps.renewcarlicense.model;

import ae.gov.telvetro.mdubai.appbase.inputmodel.InputModel;

/**
 * Asks for the delivery options (dates, centres, contact details) of a renewal transaction.
 */
public class GetDeliveryDetailsInputModel implements InputModel {
    private String mTransactionId;

    public String getTransactionId() {
        return mTransactionId;
    }

    public void setTransactionId(String transactionId) {
        mTransactionId = transactionId;
    }
}
