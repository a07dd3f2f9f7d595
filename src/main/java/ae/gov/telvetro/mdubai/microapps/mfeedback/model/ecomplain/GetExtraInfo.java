/*
 * Carries a reply record for an issue: issue, media and reply-by IDs, a Calendar reply date, extra
 * text and a numeric status. It exposes these six values through the same indexed property
 * contract as the other SoapObject models here, with slots 0 to 5 in the alphabetical order of
 * their wire names. Unlike those models, setProperty casts every slot straight to its Java type
 * instead of parsing text into integers.
 */
package ae.gov.telvetro.mdubai.microapps.mfeedback.model.ecomplain;

import java.util.Calendar;
import java.util.Hashtable;

import org.ksoap2clone.serialization.PropertyInfo;
import org.ksoap2clone.serialization.SoapObject;

public final class GetExtraInfo  extends SoapObject {

  private Integer issueId;
  private Integer mediaID;
  private Integer replyBy;
  /**
   * This is the one Calendar field in the class; getPropertyInfo reports Calendar for its slot 3
   * to match.
   */
  private Calendar replyDate;
  private String replyExtraInfo;
  private Integer status;

  public GetExtraInfo() { super("", "");
  }

  /**
   * @param __issueId
   */
  public void setIssueId(final Integer __issueId) {

    this.issueId = __issueId;
  }

  /**
   *
   * @return issueId
   */
  public Integer getIssueId(final Integer __issueId) {

    return issueId;
  }

  /**
   * @param __mediaID
   */
  public void setMediaID(final Integer __mediaID) {

    this.mediaID = __mediaID;
  }

  /**
   *
   * @return mediaID
   */
  public Integer getMediaID(final Integer __mediaID) {

    return mediaID;
  }

  /**
   * @param __replyBy
   */
  public void setReplyBy(final Integer __replyBy) {

    this.replyBy = __replyBy;
  }

  /**
   *
   * @return replyBy
   */
  public Integer getReplyBy(final Integer __replyBy) {

    return replyBy;
  }

  /**
   * @param __replyDate
   */
  public void setReplyDate(final Calendar __replyDate) {

    this.replyDate = __replyDate;
  }

  /**
   *
   * @return replyDate
   */
  public Calendar getReplyDate(final Calendar __replyDate) {

    return replyDate;
  }

  /**
   * @param __replyExtraInfo
   */
  public void setReplyExtraInfo(final String __replyExtraInfo) {

    this.replyExtraInfo = __replyExtraInfo;
  }

  /**
   *
   * @return replyExtraInfo
   */
  public String getReplyExtraInfo(final String __replyExtraInfo) {

    return replyExtraInfo;
  }

  /**
   * @param __status
   */
  public void setStatus(final Integer __status) {

    this.status = __status;
  }

  /**
   *
   * @return status
   */
  public Integer getStatus(final Integer __status) {

    return status;
  }

  /**
   * Returns the field for slots 0 to 5 unchanged, or null for any other index or for a field never
   * set.
   */
  public Object getProperty(final int __index) {

    switch (__index) {

      case 0:
        return this.issueId;
      case 1:
        return this.mediaID;
      case 2:
        return this.replyBy;
      case 3:
        return this.replyDate;
      case 4:
        return this.replyExtraInfo;
      case 5:
        return this.status;
    }

    return null;
  }

  /**
   * Each slot is a plain cast, so the incoming object must already be the Integer, Calendar or
   * String that the slot needs. Digit text given to an Integer slot, or text given to slot 3,
   * throws ClassCastException. A null value is stored as null without error, and unknown indices
   * are ignored.
   */
  public void setProperty(final int __index, final Object __obj) {

    switch (__index) {

      case 0:
        this.issueId = (Integer) __obj;
        break;
      case 1:
        this.mediaID = (Integer) __obj;
        break;
      case 2:
        this.replyBy = (Integer) __obj;
        break;
      case 3:
        this.replyDate = (Calendar) __obj;
        break;
      case 4:
        this.replyExtraInfo = (String) __obj;
        break;
      case 5:
        this.status = (Integer) __obj;
        break;
    }
  }

  /**
   * @param __index
   * @param __hashTable
   * @param __propertyInfo
   */
  @SuppressWarnings("unchecked")
  public void getPropertyInfo(final int __index, final Hashtable __hashTable, final PropertyInfo __propertyInfo) {

    // Gives each slot its lower-camel wire name and Java type, with no prefix. The hashtable
    // argument is not read, and an unknown index leaves the PropertyInfo unchanged.
    switch (__index) {

      case 0:
        __propertyInfo.name = "issueId";
        __propertyInfo.type = Integer.class;
        break;
      case 1:
        __propertyInfo.name = "mediaID";
        __propertyInfo.type = Integer.class;
        break;
      case 2:
        __propertyInfo.name = "replyBy";
        __propertyInfo.type = Integer.class;
        break;
      case 3:
        __propertyInfo.name = "replyDate";
        __propertyInfo.type = Calendar.class;
        break;
      case 4:
        __propertyInfo.name = "replyExtraInfo";
        __propertyInfo.type = String.class;
        break;
      case 5:
        __propertyInfo.name = "status";
        __propertyInfo.type = Integer.class;
        break;
    }
  }

  /**
   * Bounds the slots at 0 to 5 and must grow with any case added to the three switches.
   */
  public int getPropertyCount() {

    return 6;
  }

}
