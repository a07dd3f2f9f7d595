/*
 * Holds what the trade licence renewal carries from step to step, and lets Android save and
 * restore it as a Parcelable. The licence details, a Gson model, travel as a JSON string inside
 * the parcel; the Ejari number, user data id and transaction id travel as plain values.
 * clearTransactionRelated drops the transaction together with the Ejari number it was opened with,
 * but keeps the licence and the stored row id.
 */
package ae.gov.telvetro.mdubai.microapps.ded.renewtradelicense;

import ae.gov.telvetro.mdubai.appbase.fragmentnav.NavigationState;
import ae.gov.telvetro.mdubai.microapps.ded.renewtradelicense.response.FetchLicenseDetailsResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * The renewal's state across its steps: the licence, its Ejari number, the stored user data row
 * and the transaction that the renew call opened.
 */
public class RenewTradeLicenseNavigationState extends NavigationState {

    /**
     * Marked transient, yet writeToParcel still carries it, as JSON.
     */
    private transient FetchLicenseDetailsResponse mTradeLicenseDetails;
    private String mEjariNumber;
    /**
     * An Integer so that "no stored row" stays distinct from row 0; writeValue keeps that null
     * across a parcel.
     */
    private Integer mUserDataId;
    private String mTransactionId;

    public RenewTradeLicenseNavigationState() {
    }

    public FetchLicenseDetailsResponse getTradeLicenseDetails() {
        return mTradeLicenseDetails;
    }

    public void setTradeLicenseDetails(FetchLicenseDetailsResponse tradeLicenseDetails) {
        mTradeLicenseDetails = tradeLicenseDetails;
    }

    public String getEjariNumber() {
        return mEjariNumber;
    }

    public void setEjariNumber(String ejariNumber) {
        mEjariNumber = ejariNumber;
    }

    public Integer getUserDataId() {
        return mUserDataId;
    }

    public void setUserDataId(Integer userDataId) {
        mUserDataId = userDataId;
    }

    public String getTransactionId() {
        return mTransactionId;
    }

    public void setTransactionId(String transactionId) {
        mTransactionId = transactionId;
    }

    public boolean hasTransactionId() {
        return mTransactionId != null;
    }

    /**
     * Forgets the transaction and what it was opened with.
     */
    public void clearTransactionRelated() {
        mTransactionId = null;
        mEjariNumber = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in createFromParcel exactly, because a
        // parcel keeps no field names; changing one side alone shifts every later value.
        dest.writeString(mEjariNumber);
        dest.writeValue(mUserDataId);
        dest.writeString(mTransactionId);
        // A null licence is written as a null string and read back as null without parsing.
        dest.writeString(mTradeLicenseDetails == null ? null : new Gson().toJson(mTradeLicenseDetails));
    }

    public static final Parcelable.Creator<RenewTradeLicenseNavigationState> CREATOR = new Parcelable.Creator<RenewTradeLicenseNavigationState>() {
        @Override
        public RenewTradeLicenseNavigationState createFromParcel(Parcel in) {
            RenewTradeLicenseNavigationState state = new RenewTradeLicenseNavigationState();
            state.mEjariNumber = in.readString();
            state.mUserDataId = (Integer) in.readValue(Integer.class.getClassLoader());
            state.mTransactionId = in.readString();
            String details = in.readString();
            state.mTradeLicenseDetails = details == null ? null : new Gson().fromJson(details, FetchLicenseDetailsResponse.class);
            return state;
        }

        @Override
        public RenewTradeLicenseNavigationState[] newArray(int size) {
            return new RenewTradeLicenseNavigationState[size];
        }
    };
}
