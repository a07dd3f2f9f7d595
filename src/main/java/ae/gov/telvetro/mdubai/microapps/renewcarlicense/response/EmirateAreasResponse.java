package ae.gov.telvetro.mdubai.microapps.renewcarlicense.response;

import ae.gov.telvetro.handlers.DSGJsonResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One area of the area codes lookup: its emirate's code, its code and its name.
 */
public class EmirateAreasResponse implements DSGJsonResponse {
    @Expose
    @SerializedName("emirate")
    private String mEmirate;

    @Expose
    @SerializedName("areaCode")
    private Integer mAreaCode;

    @Expose
    @SerializedName("areaName")
    private String mAreaName;

    public String getEmirate() {
        return mEmirate;
    }

    public Integer getAreaCode() {
        return mAreaCode;
    }

    public String getAreaName() {
        return mAreaName;
    }
}
