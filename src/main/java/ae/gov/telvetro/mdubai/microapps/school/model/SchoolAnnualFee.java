/*
 * Holds one annual fee range parsed by Gson and offers it as a Lookup, where getId is the FeeID
 * and getDescription is the range as text.
 */
package ae.gov.telvetro.mdubai.microapps.school.model;

import ae.gov.telvetro.handlers.DSGJsonResponse;
import ae.gov.telvetro.utils.Lookup;

import com.google.gson.annotations.SerializedName;

public class SchoolAnnualFee implements DSGJsonResponse, Lookup {
    private static final long serialVersionUID = 6117221375320114319L;
    @SerializedName("FeeID")
    private String id;
    @SerializedName("RangeFrom")
    private Integer from;


    @SerializedName("RangeTo")
    private Integer to;
    @SerializedName("EducationCenterTypeID")
    private Integer educationCenterTypeID;

    public Integer getEducationCenterTypeID() {
        return educationCenterTypeID;
    }

    public void setEducationCenterTypeID(Integer educationCenterTypeID) {
        this.educationCenterTypeID = educationCenterTypeID;
    }

    @Override
    public String getId() {
        return id;
    }

    public Integer getFrom() {
        return from;
    }

    public void setFrom(Integer from) {
        this.from = from;
    }

    public Integer getTo() {
        return to;
    }

    public void setTo(Integer to) {
        this.to = to;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Joins the bounds with " - ", so 10000 and 20000 give "10000 - 20000". A null bound appears
     * as "null".
     */
    @Override
    public String getDescription() {
        return from + " - " + to;
    }
}
