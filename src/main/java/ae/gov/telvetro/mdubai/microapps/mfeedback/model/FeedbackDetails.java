/*
 * Abstract base for complaint entries that are also ksoap2clone SoapObjects and Java Serializable.
 * It stores the entry date, status, entity name, summary, ID and detail as protected fields that
 * subclasses can set directly or through the setters. getComplainStatusColor picks a display color
 * from the status with the same rules as Complain.getComplainStatusColor.
 */
package ae.gov.telvetro.mdubai.microapps.mfeedback.model;

import ae.gov.telvetro.mpay.utils.ColorUtils;

import android.content.Context;

import com.ixdemex.mdubai.R;

import java.io.Serializable;

import org.ksoap2clone.serialization.SoapObject;

public abstract class FeedbackDetails extends SoapObject implements Serializable {

    protected String entryDate;
    protected String complainStatus;
    protected String entityName;
    protected String summary;
    /**
     * Boxed, so getID returns null until an ID is set.
     */
    protected Integer ID;
    protected String detail;

    /**
     * Passes empty strings as the SOAP namespace and name, for entries built without an element
     * name.
     */
    public FeedbackDetails() {
        super("", "");
    }


    public FeedbackDetails(String namespace, String name) {
        super(namespace, name);
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setComplainStatus(String complainStatus) {
        this.complainStatus = complainStatus;
    }

    public String getComplainStatus() {
        return complainStatus;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }

    public void setID(Integer ID) {
        this.ID = ID;
    }

    public Integer getID() {
        return ID;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Reads the status through getComplainStatus, so a subclass that overrides that getter also
     * changes the color. Matching is case-insensitive: "resolved" gives the primary color from
     * ColorUtils, "In Progress" gives orange, "Closed" gives parrot_green, and anything else gives
     * medium_grey. A null status throws NullPointerException.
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
}
