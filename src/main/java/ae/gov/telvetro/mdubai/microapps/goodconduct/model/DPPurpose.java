/*
 * Maps one purpose entry from JSON, by the keys "code", "nameEn" and "nameAr", and exposes it to a
 * field adapter as an item. Both the label and the description choose between the Arabic and
 * English name on each call, so a language switch shows up without rebuilding the item.
 */
package ae.gov.telvetro.mdubai.microapps.goodconduct.model;

import ae.gov.telvetro.utils.DSGFieldAdapterItem;
import ae.gov.telvetro.utils.RtlUtils;

import com.google.gson.annotations.SerializedName;

public class DPPurpose implements DSGFieldAdapterItem {
    @SerializedName("code")
    private int mCode;

    @SerializedName("nameEn")
    private String mNameEN;

    @SerializedName("nameAr")
    private String mNameAR;

    public int getCode() {
        return this.mCode;
    }

    public void setCode(int mCode) {
        this.mCode = mCode;
    }

    public String getNameEN() {
        return mNameEN;
    }

    public void setNameEN(String mNameEN) {
        this.mNameEN = mNameEN;
    }

    public String getNameAR() {
        return mNameAR;
    }

    public void setNameAR(String mNameAR) {
        this.mNameAR = mNameAR;
    }

    @Override
    public CharSequence getDisplayLabel() {
        // Returns whichever name matches the current language, even if that name is null.
        return (RtlUtils.isArabic() ? mNameAR : mNameEN);
    }


    @Override
    public Object getId() {
        // Boxes the int code into an Integer, so items are identified by their numeric code.
        return mCode;
    }

    @Override
    public String getDescription() {
        return RtlUtils.isArabic() ? mNameAR : mNameEN;
    }

}
