/*
 * Serializable holder for a title, detail and icon, each kept both as a plain string and as a
 * richer object, plus a document object. Gson fills each field from the JSON key in its
 * annotation. Only title and detail have setters here; the icon string and the objects change only
 * through deserialization or reflection.
 */
package ae.gov.belvatro.journeyflow.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ComponentInfo implements Serializable {

    @SerializedName("title")
    private String mTitle;

    @SerializedName("detail")
    private String mDetail;

    @SerializedName("icon")
    private String mIcon;

    @SerializedName("titleOb")
    private ComponentText titleObj;

    @SerializedName("detailOb")
    private ComponentText detailObj;

    @SerializedName(value ="iconOb")
    private ComponentIcon iconOb;

    @SerializedName(value = "docOb")
    private ComponentDocObj docOb;


    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getDetail() {
        return mDetail;
    }

    public void setDetail(String mDetail) {
        this.mDetail = mDetail;
    }

    public String getIcon() {
        return mIcon;
    }

    public ComponentText getTitleObj() {
        return titleObj;
    }

    public ComponentText getDetailObj() {
        return detailObj;
    }

    public ComponentIcon getIconOb() {
        return iconOb;
    }

    public ComponentDocObj getDocOb() {
        return docOb;
    }
}
