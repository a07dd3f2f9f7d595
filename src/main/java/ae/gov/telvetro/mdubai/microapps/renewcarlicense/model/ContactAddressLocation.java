package ae.gov.telvetro.mdubai.microapps.renewcarlicense.model;

import ae.gov.telvetro.mdubai.microapps.renewcarlicense.business.RenewCarLicenseLogicLayer;

import android.content.Context;

/**
 * A saved journey place read as a delivery address: its title, and the emirate and area that its
 * reverse geocoded address names, matched against the RTA's emirates and areas.
 */
public class ContactAddressLocation {
    private final Context mContext;
    private String mAddressTitle;
    private EMI_CODE mEMICode;
    private Integer mAreaCode;
    private Integer mJourneyPlannerId;

    public ContactAddressLocation(Context context) {
        mContext = context;
    }

    public String getAddressTitle() {
        return mAddressTitle;
    }

    public void setAddressTitle(String addressTitle) {
        mAddressTitle = addressTitle;
    }

    public EMI_CODE getEMICode() {
        return mEMICode;
    }

    /**
     * Takes the emirate whose name the text matches closely enough; a text that matches none
     * leaves the emirate as it was.
     */
    public void trySetEmiCode(String emirateTitle) {
        EMI_CODE emiCode = RenewCarLicenseLogicLayer.getEmiCodeFromEmirateTitle(mContext, emirateTitle);
        if (emiCode != null) {
            mEMICode = emiCode;
        }
    }

    public Integer getAreaCode() {
        return mAreaCode;
    }

    /**
     * Takes the area of the emirate found whose name the text matches closely enough; without an
     * emirate, or with no match, the area stays as it was.
     */
    public void trySetAreaCode(String areaTitle) {
        if (mEMICode == null) {
            return;
        }
        Integer areaCode = RenewCarLicenseLogicLayer.getInstance(mContext).getAreaCodeFromAreaTitle(mContext, areaTitle, mEMICode);
        if (areaCode != null) {
            mAreaCode = areaCode;
        }
    }

    public Integer getJourneyPlannerId() {
        return mJourneyPlannerId;
    }

    public void setJourneyPlannerId(Integer journeyPlannerId) {
        mJourneyPlannerId = journeyPlannerId;
    }

    @Override
    public String toString() {
        return mAddressTitle;
    }
}
