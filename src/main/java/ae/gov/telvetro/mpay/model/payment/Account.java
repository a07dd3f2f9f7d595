package ae.gov.telvetro.mpay.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One account of a service bill: the customer's nickname for it, the amount to pay (balance, as
 * text, e.g. "120.50") or, for top-up services, the top-up amount, and the vouchers paid with it.
 * The payment request carries it as it is; the bills service sends it back the same way.
 */
public class Account implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("balance")
    private String balance;

    @SerializedName("topupAmount")
    private float topupAmount;

    @SerializedName("subscriptionType")
    private String subscriptionType;

    @SerializedName("pushNotificationEnabled")
    private boolean pushNotificationEnabled;

    @SerializedName("vouchers")
    private List<Voucher> vouchers = new ArrayList<>();

    @SerializedName("identifiers")
    private Identifiers identifiers = new Identifiers();

    /** 1 when the account is paid or recharged automatically. */
    @SerializedName("autoRechargeType")
    private int autoRechargeType;

    public Account() {
    }

    /**
     * Reads in the order writeToParcel writes. Vouchers are Serializable, so they travel as one
     * serialized list.
     */
    @SuppressWarnings("unchecked")
    protected Account(Parcel in) {
        id = in.readString();
        nickname = in.readString();
        balance = in.readString();
        topupAmount = in.readFloat();
        subscriptionType = in.readString();
        pushNotificationEnabled = in.readByte() != 0x00;
        ArrayList<Voucher> read = (ArrayList<Voucher>) in.readSerializable();
        vouchers = read != null ? read : new ArrayList<Voucher>();
        Identifiers claims = (Identifiers) in.readSerializable();
        identifiers = claims != null ? claims : new Identifiers();
        autoRechargeType = in.readInt();
    }

    public static final Creator<Account> CREATOR = new Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel in) {
            return new Account(in);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * The amount to pay for this account, as text; null when the service sent none.
     */
    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public float getTopupAmount() {
        return topupAmount;
    }

    public void setTopupAmount(float topupAmount) {
        this.topupAmount = topupAmount;
    }

    public String getSubscriptionType() {
        return subscriptionType;
    }

    public void setSubscriptionType(String subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    public boolean isPushNotificationEnabled() {
        return pushNotificationEnabled;
    }

    public void setPushNotificationEnabled(boolean pushNotificationEnabled) {
        this.pushNotificationEnabled = pushNotificationEnabled;
    }

    public Identifiers getIdentifiers() {
        return identifiers == null ? new Identifiers() : identifiers;
    }

    public int getAutoRechargeType() {
        return autoRechargeType;
    }

    public List<Voucher> getVouchers() {
        return vouchers;
    }

    /**
     * Adds to the list in place; a list set to null by the JSON is replaced by a new one first.
     */
    public void addVoucher(Voucher voucher) {
        if (vouchers == null) {
            vouchers = new ArrayList<>();
        }
        vouchers.add(voucher);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(nickname);
        dest.writeString(balance);
        dest.writeFloat(topupAmount);
        dest.writeString(subscriptionType);
        dest.writeByte((byte) (pushNotificationEnabled ? 0x01 : 0x00));
        dest.writeSerializable(vouchers == null ? null : new ArrayList<>(vouchers));
        dest.writeSerializable(identifiers);
        dest.writeInt(autoRechargeType);
    }
}
