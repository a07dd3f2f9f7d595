/*
 * Carries one trade licence's type, name, dates and number in both languages, set through the
 * setters or read by Gson, plus an error string that only Gson can fill. getName and getType
 * choose the Arabic or English field on each call from the current app language. isEmpty tells a
 * real licence from an error entry by its number alone.
 */
package ae.gov.telvetro.mdubai.microapps.ded.tradelicense.response;

import ae.gov.telvetro.handlers.DSGJsonResponse;
import ae.gov.telvetro.utils.LocalizationUtility;

import com.google.gson.annotations.SerializedName;

/**
 * One of the user's trade licences, as TradeLicenseClient.filterResponse rebuilds it from the
 * licence list; or, when the service refused the list, its error.
 */
public class TradeLicenseResponse implements DSGJsonResponse {

    @SerializedName("typeAR")
    private String typeAR;
    @SerializedName("typeEN")
    private String typeEN;
    @SerializedName("typeCode")
    private String typeCode;
    @SerializedName("tradeNameSerialNumber")
    private int tradeNameSerialNumber;
    @SerializedName("nameAR")
    private String nameAR;
    @SerializedName("nameEN")
    private String nameEN;
    @SerializedName("issueDate")
    private String issueDate;
    @SerializedName("expiryDate")
    private String expiryDate;
    @SerializedName("number")
    private int number;
    /**
     * No setter exists, so this is set only when Gson finds an "error" key in the parsed JSON.
     */
    @SerializedName("error")
    private String error;

    public void setTypeAR(String typeAR) {
        this.typeAR = typeAR;
    }

    public void setTypeEN(String typeEN) {
        this.typeEN = typeEN;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setTradeNameSerialNumber(int tradeNameSerialNumber) {
        this.tradeNameSerialNumber = tradeNameSerialNumber;
    }

    public void setNameAR(String nameAR) {
        this.nameAR = nameAR;
    }

    public void setNameEN(String nameEN) {
        this.nameEN = nameEN;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Decided on each call, so the same object shows the other language's name once the app
     * language changes; returns null if that language's name was never set.
     */
    public String getName() {
        return LocalizationUtility.isArabic() ? nameAR : nameEN;
    }

    public String getType() {
        return LocalizationUtility.isArabic() ? typeAR : typeEN;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public int getNumber() {
        return number;
    }

    public String getError() {
        return error;
    }

    /** True for an entry that names no licence (the service's error answer). */
    public boolean isEmpty() {
        // number is 0 when setNumber was never called and the JSON had no "number" key; a licence
        // whose real number is 0 would also count as empty.
        return number == 0;
    }
}
