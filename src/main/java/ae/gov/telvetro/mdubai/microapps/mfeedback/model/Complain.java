/*
 * Holds one complaint as returned by a feedback service, with each field bound to a JSON key
 * through Gson's @SerializedName and several texts kept as English/Arabic pairs tagged with
 * @LocalizeField. Getters and setters expose the fields, and getComplainStatusColor turns the
 * English status into a display color for a given Context. The class declares Parcelable, with
 * describeContents reporting no special contents.
 */
package ae.gov.telvetro.mdubai.microapps.mfeedback.model;

import ae.gov.telvetro.annotation.LocalizeField;
import ae.gov.telvetro.mpay.utils.ColorUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixdemex.mdubai.R;
import com.google.gson.annotations.SerializedName;

public class Complain implements Parcelable {

    private static final long serialVersionUID = 1L;
    /**
     * Bound to the JSON key "id". As a primitive it stays 0 when the key is absent, and
     * getmFeedbackId boxes it into an Integer, so that getter never returns null.
     */
    @SerializedName("id")
    private int mFeedbackId;
    @SerializedName("accountId")
    private int accountId;
    @SerializedName("token")
    private String token;
    @SerializedName("summary")
    private String summary;
    @SerializedName("detail")
    private String detail;
    @SerializedName("entryDate")
    private String entryDate;
    @SerializedName("dueDateTime")
    private String dueDateTime;
    /**
     * The English entity name comes from the JSON key "entityName", which has no language suffix,
     * while the Arabic one comes from "entityNameAr". getEntityName and setEntityName act on this
     * English field.
     */
    @LocalizeField("entityNameEN")
    @SerializedName("entityName")
    private String entityNameEN;
    @LocalizeField("entityNameAR")
    @SerializedName("entityNameAr")
    private String entityNameAR;

    @LocalizeField("complainStatusAR")
    @SerializedName("statusAr")
    private String complainStatusAR;
    /**
     * getComplainStatusColor reads only this English status, so its wording decides the color; the
     * Arabic status in complainStatusAR has no effect there.
     */
    @LocalizeField("complainStatusEN")
    @SerializedName("statusEn")
    private String complainStatusEN;

    @LocalizeField("reasonAr")
    @SerializedName("reasonAr")
    private String reasonAr;
    @LocalizeField("reasonEn")
    @SerializedName("reasonEn")
    private String reasonEn;

    @LocalizeField("mediaTypeDescriptionAr")
    @SerializedName("mediaTypeDescriptionAr")
    private String mediaTypeDescriptionAr;
    @LocalizeField("mediaTypeDescriptionEn")
    @SerializedName("mediaTypeDescriptionEn")
    private String mediaTypeDescriptionEn;

    @SerializedName("orgPrefix")
    private String orgPrefix;

    @SerializedName("systemType")
    private String systemType;

    /**
     * Carries an image alongside the text fields; only getBimap and setBimap touch it in this
     * class.
     */
    @SerializedName("bimap")
    private Bitmap bimap;



    public String getEntityNameAR() {
        return entityNameAR;
    }

    public void setEntityNameAR(String entityNameAR) {
        this.entityNameAR = entityNameAR;
    }


    public String getOrgPrefix() {
        return orgPrefix;
    }

    public void setOrgPrefix(String orgPrefix) {
        this.orgPrefix = orgPrefix;
    }

    public Integer getmFeedbackId() {
        return mFeedbackId;
    }

    public void setmFeedbackId(int mFeedbackId) {
        this.mFeedbackId = mFeedbackId;
    }


    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }


    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }


    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }


    public String getDueDateTime() {
        return dueDateTime;
    }

    public void setDueDateTime(String dueDateTime) {
        this.dueDateTime = dueDateTime;
    }


    /**
     * Reads and writes entityNameEN; the Arabic name is reached only through getEntityNameAR and
     * setEntityNameAR.
     */
    public String getEntityName() {
        return entityNameEN;
    }

    public void setEntityName(String entityName) {
        this.entityNameEN = entityName;
    }


    public String getComplainStatus() {
        return complainStatusEN;
    }

    public void setComplainStatus(String complainStatus) {
        this.complainStatusEN = complainStatus;
    }

    /**
     * Backed by complainStatusAR, which is filled from the JSON key "statusAr".
     */
    public String getComplainStatusar() {
        return complainStatusAR;
    }

    public void setComplainStatusar(String complainStatusar) {
        this.complainStatusAR = complainStatusar;
    }

    public String getReasonEn() {
        return reasonEn;
    }

    public void setReasonEn(String reasonEn) {
        this.reasonEn = reasonEn;
    }

    public String getReasonAr() {
        return reasonAr;
    }

    public void setReasonAr(String reasonAr) {
        this.reasonAr = reasonAr;
    }

    public String getMediaTypeDescriptionEn() {
        return mediaTypeDescriptionEn;
    }

    public void setMediaTypeDescriptionEn(String mediaTypeDescriptionEn) {
        this.mediaTypeDescriptionEn = mediaTypeDescriptionEn;
    }

    public String getMediaTypeDescriptionAr() {
        return mediaTypeDescriptionAr;
    }

    public void setMediaTypeDescriptionAr(String mediaTypeDescriptionAr) {
        this.mediaTypeDescriptionAr = mediaTypeDescriptionAr;
    }

    public String getSystemType() {
        return systemType;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    /**
     * Compares the English status case-insensitively. "In Progress" or "in progress" gives
     * R.color.orange, "Resolved" gives the app primary color from ColorUtils, and "Closed" gives
     * R.color.parrot_green. Any other text, including an empty string, gives R.color.medium_grey.
     * The status must be non-null, since a null status throws NullPointerException at the first
     * comparison. For example, a status of "CLOSED" fails the first two checks and returns
     * parrot_green.
     */
    public int getComplainStatusColor(Context context) {
        String complainStatus = getComplainStatus();
        if (complainStatus.equalsIgnoreCase("In Progress")) {
            return context.getResources().getColor(R.color.orange);
        } else if (complainStatus.equalsIgnoreCase("Resolved")) {
            return ColorUtils.getPrimaryColor(context);
        } else if (complainStatus.equalsIgnoreCase("Closed")) {
            return context.getResources().getColor(R.color.parrot_green);
        } else {
            return context.getResources().getColor(R.color.medium_grey);
        }
    }

    public Bitmap getBimap() {
        return bimap;
    }

    public void setBimap(Bitmap bimap) {
        this.bimap = bimap;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }


}
