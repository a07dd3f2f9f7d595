/*
 * Holds one contract account read from JSON through the Gson names on its fields, and passes it
 * between Android components as a Parcelable. Search and matching both use the contract account
 * number, and search also uses the legacy account. The Parcel constructor must read the nine
 * fields in the same order and with the same read calls that writeToParcel used to write them, or
 * every later field is shifted.
 */
package ae.gov.telvetro.mdubai.microapps.dawaconsumption.model;

import ae.gov.telvetro.utils.DSGMatcher;
import ae.gov.telvetro.utils.Searchable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DCContractAccount implements Searchable, DSGMatcher, Parcelable, Serializable {

    @SerializedName("ContractAccount")
    private String contractAccount;

    @SerializedName("ContractAccountName")
    private String contractAccountName;

    @SerializedName("BusinessPartnerNo")
    private String businessPartnerNo;

    @SerializedName("AccountCategoryText")
    private String accountCategoryText;

    @SerializedName("LegacyAccount")
    private Long legacyAccount;

    @SerializedName("Premise")
    private String premise;

    @SerializedName("BillingClass")
    private Integer billingClass;

    @SerializedName("NickName")
    private String nickName;

    @SerializedName("ConsStatus")
    private String consStatus;

    public String getContractAccount() {
        return contractAccount;
    }

    public String getContractAccountName() {
        return contractAccountName;
    }

    public String getBusinessPartnerNo() {
        return businessPartnerNo;
    }

    public Long getLegacyAccount() {
        return legacyAccount;
    }

    public String getPremise() {
        return premise;
    }

    public String getNickName() {
        return nickName;
    }

    /** Matches an mPay account by the contract account number. */
    @Override
    public List<String> valuesMatcher() {
        List<String> values = new ArrayList<>();
        // The list always has exactly one entry, and that entry is null when the JSON had no
        // ContractAccount.
        values.add(getContractAccount());
        return values;
    }

    @Override
    public List<String> getSearchKeys() {
        List<String> keys = new ArrayList<>();
        // String.valueOf on a null Long gives the text "null", so an account with no legacy number
        // gets that literal string as a search key.
        keys.add(String.valueOf(getLegacyAccount()));
        keys.add(getContractAccount());
        return keys;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here pairs with the read at the same position in the Parcel constructor.
        dest.writeString(this.contractAccount);
        dest.writeString(this.contractAccountName);
        dest.writeString(this.businessPartnerNo);
        dest.writeString(this.accountCategoryText);
        dest.writeValue(this.legacyAccount);
        dest.writeString(this.premise);
        dest.writeValue(this.billingClass);
        dest.writeString(this.nickName);
        dest.writeString(this.consStatus);
    }

    /**
     * Leaves every field null until Gson fills it in.
     */
    public DCContractAccount() {
    }

    protected DCContractAccount(Parcel in) {
        this.contractAccount = in.readString();
        this.contractAccountName = in.readString();
        this.businessPartnerNo = in.readString();
        this.accountCategoryText = in.readString();
        // readValue returns the boxed Long that writeValue wrote, or null if null was written.
        this.legacyAccount = (Long) in.readValue(Long.class.getClassLoader());
        this.premise = in.readString();
        this.billingClass = (Integer) in.readValue(Integer.class.getClassLoader());
        this.nickName = in.readString();
        this.consStatus = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<DCContractAccount> CREATOR = new Parcelable.Creator<DCContractAccount>() {
        @Override
        public DCContractAccount createFromParcel(Parcel source) {
            return new DCContractAccount(source);
        }

        @Override
        public DCContractAccount[] newArray(int size) {
            return new DCContractAccount[size];
        }
    };
}
