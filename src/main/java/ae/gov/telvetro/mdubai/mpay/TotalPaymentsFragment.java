/*
 * Passes payment results from PayAllBillsFragment to a CompletionBlock before the base handling:
 * type 2 reports success, type 3 reports failure with an Error, and other types reach only the
 * base class. setCallback must be called before types 2 and 3 arrive.
 */
package ae.gov.telvetro.mdubai.mpay;

import ae.gov.telvetro.mdubai.myaccount.dashboard.CompletionBlock;
import ae.gov.telvetro.mpay.control.payment.PayAllBillsFragment;

public class TotalPaymentsFragment extends PayAllBillsFragment {

    CompletionBlock callback;

    public void setCallback(CompletionBlock callback) {
        this.callback = callback;
    }

    @Override
    protected void processCallBackMessage(int messageType) {
        switch (messageType) {
            case 2:
                callback.onCompletion(true, null);
                break;
            case 3:
                callback.onCompletion(false, new Error("Failed Payment"));
                break;
        }
        super.processCallBackMessage(messageType);
    }


}
