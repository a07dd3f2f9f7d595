/*
 * Holds the fields of a trade-name request as plain strings: Arabic and English names, name type,
 * legal type, license number, activity group, characteristics in a single characteristics_csv
 * string, mobile, email, myID and owner name. It carries no logic. Every getter returns exactly
 * what its setter stored.
 */
package ae.gov.telvetro.mdubai.microapps.ded.reservetradename.model;

public class TradeNameRequest {

    /**
     * All fields start null. Nothing here converts or validates them, so callers must set each one
     * in its final string form.
     */
    private String tradeNameAr;
    private String tradeNameType;
    private String legalType;
    private String licenseNumber;
    private String activityGroup;

    /**
     * One string holds every chosen characteristic, unlike ReserveTradeNameState, which keeps a
     * list of entries.
     */
    private String characteristics_csv;
    private String mobile;
    private String email;
    private String tradeNameEn;
    private String myID;
    private String ownerName;

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCharacteristics_csv() {
        return characteristics_csv;
    }

    public void setCharacteristics_csv(String characteristics_csv) {
        this.characteristics_csv = characteristics_csv;
    }


    public String getTradeNameEn() {
        return tradeNameEn;
    }

    public void setTradeNameEn(String tradeNameEn) {
        this.tradeNameEn = tradeNameEn;
    }

    public String getTradeNameAr() {
        return tradeNameAr;
    }

    public void setTradeNameAr(String tradeNameAr) {
        this.tradeNameAr = tradeNameAr;
    }

    public String getTradeNameType() {
        return tradeNameType;
    }

    public void setTradeNameType(String tradeNameType) {
        this.tradeNameType = tradeNameType;
    }

    public String getLegalType() {
        return legalType;
    }

    public void setLegalType(String legalType) {
        this.legalType = legalType;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public String getActivityGroup() {
        return activityGroup;
    }

    public void setActivityGroup(String activityGroup) {
        this.activityGroup = activityGroup;
    }

    public String getMyID() {
        return myID;
    }

    public void setMyID(String myID) {
        this.myID = myID;
    }
}
