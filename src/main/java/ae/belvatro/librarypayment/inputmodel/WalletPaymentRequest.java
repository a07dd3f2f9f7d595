/*
 * Parcelable request wrapping one transaction model. The model is written as a nested Parcelable
 * and rebuilt with its own class's loader. Because the field is final, a request keeps the model
 * it was created or unparcelled with.
 */
package ae.belvatro.librarypayment.inputmodel;

import ae.belvatro.librarypayment.mwallet.model.TransactionInputModel;

import android.os.Parcel;

/**
 * A payment through the mWallet: one transaction of a wallet service, with its details as map
 * entries (amount, service code, the service's own references).
 */
public class WalletPaymentRequest implements PaymentRequest {

    private final TransactionInputModel inputModel;

    public WalletPaymentRequest(TransactionInputModel inputModel) {
        this.inputModel = inputModel;
    }

    protected WalletPaymentRequest(Parcel in) {
        // The class loader lets the parcel find TransactionInputModel's CREATOR; a model written
        // as null is read back as null.
        inputModel = in.readParcelable(TransactionInputModel.class.getClassLoader());
    }

    public static final Creator<WalletPaymentRequest> CREATOR = new Creator<WalletPaymentRequest>() {
        @Override
        public WalletPaymentRequest createFromParcel(Parcel in) {
            return new WalletPaymentRequest(in);
        }

        @Override
        public WalletPaymentRequest[] newArray(int size) {
            return new WalletPaymentRequest[size];
        }
    };

    public TransactionInputModel getInputModel() {
        // Returns the held instance itself, so changes made through it affect what this request
        // parcels.
        return inputModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed on unchanged to the nested model.
        dest.writeParcelable(inputModel, flags);
    }
}
