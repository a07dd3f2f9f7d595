/*
 * Holds an optional licence number that stays null until setLicenseNumber is called;
 * hasLicenseNumber reports whether it was set.
 */
package ae.gov.telvetro.mdubai.microapps.ded.tradelicense.model;

/**
 * Data Model for TradeLicense
 */
public class TradeLicense {
    private Integer mLicenseNumber;

    public Integer getLicenseNumber() {
        return mLicenseNumber;
    }

    public boolean hasLicenseNumber() {
        return getLicenseNumber() != null;
    }

    public void setLicenseNumber(int mLicenseNumber) {
        this.mLicenseNumber = mLicenseNumber;
    }

}
