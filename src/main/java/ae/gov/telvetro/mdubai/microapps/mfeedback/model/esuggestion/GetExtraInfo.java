/*
 * Carries the extra-information reply for an issue in the index-based property form used by the
 * serialization layer: issue, media and replier IDs, a reply Calendar, reply text and a status
 * code. Indexes 0–5 map to the six fields in alphabetical name order, and getPropertyInfo,
 * getProperty, setProperty and getPropertyCount must keep that mapping in step. Unlike
 * Attachments, Organization and Reason, setProperty here stores each value by direct cast rather
 * than by parsing its text.
 */
package ae.gov.telvetro.mdubai.microapps.mfeedback.model.esuggestion;

import java.util.Calendar;
import java.util.Hashtable;

import org.ksoap2clone.serialization.PropertyInfo;
import org.ksoap2clone.serialization.SoapObject;

public final class GetExtraInfo extends SoapObject {
    private Integer issueId;
    private Integer mediaID;
    private Integer replyBy;
    private Calendar replyDate;
    private String replyExtraInfo;
    private Integer status;

    /**
     * All six fields start null; nothing is given a default value.
     */
    public GetExtraInfo() {
        super("", "");
    }

    public void setIssueId(Integer issueId) {
        this.issueId = issueId;
    }

    public Integer getIssueId(Integer issueId) {
        return this.issueId;
    }

    public void setMediaID(Integer mediaID) {
        this.mediaID = mediaID;
    }

    public Integer getMediaID(Integer mediaID) {
        return this.mediaID;
    }

    public void setReplyBy(Integer replyBy) {
        this.replyBy = replyBy;
    }

    public Integer getReplyBy(Integer replyBy) {
        return this.replyBy;
    }

    public void setReplyDate(Calendar replyDate) {
        this.replyDate = replyDate;
    }

    public Calendar getReplyDate(Calendar replyDate) {
        return this.replyDate;
    }

    public void setReplyExtraInfo(String replyExtraInfo) {
        this.replyExtraInfo = replyExtraInfo;
    }

    public String getReplyExtraInfo(String replyExtraInfo) {
        return this.replyExtraInfo;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getStatus(Integer status) {
        return this.status;
    }

    @Override
    public Object getProperty(int index) {
        // An index outside 0–5 returns null.
        switch (index) {
            case 0:
                return issueId;

            case 1:
                return mediaID;

            case 2:
                return replyBy;

            case 3:
                return replyDate;

            case 4:
                return replyExtraInfo;

            case 5:
                return status;
        }

        return null;
    }

    @Override
    public void setProperty(int index, Object value) {
        // Each value must already be of the field's Java type. An Integer case given the text "7"
        // throws ClassCastException instead of parsing it, and index 3 needs an actual Calendar
        // object. A null value is stored as null without error, and indexes outside 0–5 change
        // nothing.
        switch (index) {
            case 0:
                issueId = (Integer) value;
                break;
            case 1:
                mediaID = (Integer) value;
                break;
            case 2:
                replyBy = (Integer) value;
                break;
            case 3:
                replyDate = (Calendar) value;
                break;
            case 4:
                replyExtraInfo = (String) value;
                break;
            case 5:
                status = (Integer) value;
                break;
        }
    }

    @Override
    public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {
        // Index 3 is declared as Calendar.class, so whatever fills it through setProperty has to
        // supply a Calendar to pass the cast there.
        switch (index) {
            case 0:
                info.name = "issueId";
                info.type = Integer.class;
                break;
            case 1:
                info.name = "mediaID";
                info.type = Integer.class;
                break;
            case 2:
                info.name = "replyBy";
                info.type = Integer.class;
                break;
            case 3:
                info.name = "replyDate";
                info.type = Calendar.class;
                break;
            case 4:
                info.name = "replyExtraInfo";
                info.type = String.class;
                break;
            case 5:
                info.name = "status";
                info.type = Integer.class;
                break;
        }
    }

    @Override
    public int getPropertyCount() {
        return 6;
    }
}
