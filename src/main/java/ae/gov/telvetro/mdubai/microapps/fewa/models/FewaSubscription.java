/*
 * Holds an account number and nickname read from JSON by Gson, plus two runtime fields, loaded and
 * balance, set by callers. Being transient, loaded and balance are skipped by Gson, and
 * writeToParcel writes neither of them. A copy rebuilt from a parcel therefore starts with loaded
 * false and balance 0, because the field initializers run in the Parcel constructor.
 */
package ae.gov.telvetro.mdubai.microapps.fewa.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FewaSubscription implements Parcelable {

    @SerializedName("accountNumber")
    private String accountNumber;

    @SerializedName("nickName")
    private String nickName;

    private transient boolean loaded = false;

    /**
     * Starts at 0 rather than null, so getBalance returns 0 before any setBalance call; setBalance
     * can still store null.
     */
    private transient Double balance = 0D;

    public FewaSubscription() {

    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the two JSON fields travel in the parcel, in the order the Parcel constructor reads
        // them.
        dest.writeString(this.accountNumber);
        dest.writeString(this.nickName);
    }

    protected FewaSubscription(Parcel in) {
        this.accountNumber = in.readString();
        this.nickName = in.readString();
    }

    public static final Parcelable.Creator<FewaSubscription> CREATOR = new Parcelable.Creator<FewaSubscription>() {
        @Override
        public FewaSubscription createFromParcel(Parcel source) {
            return new FewaSubscription(source);
        }

        @Override
        public FewaSubscription[] newArray(int size) {
            return new FewaSubscription[size];
        }
    };
}
