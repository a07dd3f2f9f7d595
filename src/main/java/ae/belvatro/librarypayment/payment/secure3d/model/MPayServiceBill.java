/*
 * Card bill-payment part of a Register3DRequest, mapped to JSON by its Gson annotations and also
 * Parcelable. It is built from a ServiceBills model, which supplies the service code and the
 * account list. The card id is set afterwards through setCreditCardId.
 */
package ae.belvatro.librarypayment.payment.secure3d.model;

import ae.gov.telvetro.mpay.model.payment.Account;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MPayServiceBill implements Parcelable {
    @SerializedName("serviceCode")
    private String serviceCode;

    @SerializedName("creditCardId")
    private String creditCardId;

    @SerializedName("accountList")
    private List<Account> accountList = new ArrayList<>();


    public MPayServiceBill() {
    }

    /**
     * The credit card id is not taken from the ServiceBills model, so it stays null until
     * setCreditCardId is called. The default empty accountList is replaced by whatever getAccounts
     * returns.
     */
    public MPayServiceBill(ServiceBills mPayModel) {
        serviceCode = mPayModel.getServiceCode();
        accountList = mPayModel.getAccounts();
    }

    /**
     * Fields are read in the order writeToParcel writes them: service code, card id, then the
     * typed account list. Changing one side without the other would assign values to the wrong
     * fields.
     */
    protected MPayServiceBill(Parcel in) {
        serviceCode = in.readString();
        creditCardId = in.readString();
        accountList = in.createTypedArrayList(Account.CREATOR);
    }

    public static final Creator<MPayServiceBill> CREATOR = new Creator<MPayServiceBill>() {
        @Override
        public MPayServiceBill createFromParcel(Parcel in) {
            return new MPayServiceBill(in);
        }

        @Override
        public MPayServiceBill[] newArray(int size) {
            return new MPayServiceBill[size];
        }
    };

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setCreditCardId(String creditCardId) {
        this.creditCardId = creditCardId;
    }

    public void setAccountList(List<Account> accountList) {
        this.accountList = accountList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serviceCode);
        dest.writeString(creditCardId);
        dest.writeTypedList(accountList);
    }
}
