package ae.gov.telvetro.mdubai.microapps.ded.renewtradelicense.model;

import com.google.gson.annotations.SerializedName;

/**
 * What the renewal keeps in the user's data (type 15): the licence and its Ejari number; the id is
 * the stored row's.
 */
public class RenewTradeLicenseUserDataModel {

    @SerializedName("tradeLicenseNumber")
    private String mTradeLicenseNumber;
    @SerializedName("ejariNumber")
    private String mEjariNumber;
    private transient Integer id;

    public String getTradeLicenseNumber() {
        return mTradeLicenseNumber;
    }

    public void setTradeLicenseNumber(String tradeLicenseNumber) {
        mTradeLicenseNumber = tradeLicenseNumber;
    }

    public String getEjariNumber() {
        return mEjariNumber;
    }

    public void setEjariNumber(String ejariNumber) {
        mEjariNumber = ejariNumber;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "licence " + mTradeLicenseNumber + ", Ejari " + mEjariNumber + ", id " + id;
    }
}
