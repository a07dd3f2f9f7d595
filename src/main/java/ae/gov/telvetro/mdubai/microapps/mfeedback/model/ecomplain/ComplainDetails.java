/*
 * Models a complaint as a FeedbackDetails subclass that adds contact, attachment, reason,
 * media-type and organization fields. It maps them, together with the inherited ID, status,
 * detail, entity name, entry date and summary, onto a 24-slot indexed property contract. The
 * constructor seeds ID, media type and both date strings so those properties start non-null.
 * getProperty, setProperty and getPropertyInfo share one slot numbering in which inherited and own
 * fields interleave in the alphabetical order of their capitalised wire names. getPropertyInfo
 * then gives every name an "a:" prefix.
 */
package ae.gov.telvetro.mdubai.microapps.mfeedback.model.ecomplain;

import ae.gov.telvetro.mdubai.microapps.mfeedback.model.FeedbackDetails;

import java.util.Calendar;
import java.util.Hashtable;

import org.ksoap2clone.serialization.PropertyInfo;

public final class ComplainDetails extends FeedbackDetails {

  /**
   * Boxed Integer fields start as null; the constructor seeds mediaTypeID but leaves acctID,
   * complainReasonID and organizationID null, so getProperty returns null for those until a setter
   * or setProperty fills them.
   */
  private Integer acctID;
  private String attachFileExtention;
  private String attachFileNameWithExtension;
  private String attachement;
  private String attachmentURL;
  private String complainReasonDescription;
  private Integer complainReasonID;
  /**
   * Kept as date-time text and written as given by setProperty slot 9, with no parsing or
   * validation.
   */
  private String dueDateTime;
  private String email;
  /**
   * Raw attachment bytes; no slot in getProperty or setProperty reads or writes them, so they are
   * reached through their own setter and getter.
   */
  private byte[] fileAttachement;
  private String firstName;
  private String lastName;
  private String mediaTypeDescription;
  private Integer mediaTypeID;
  private String mobile;
  private Integer organizationID;
  private String resolution;
  private String tokenNo;

  /**
   * Uses the inherited setID and setEntryDate alongside this class's setters. Media type and ID
   * get 0, and both date fields get the same fixed timestamp text, so slots 9, 12, 15 and 18
   * return values rather than null before anything else is set.
   */
  public ComplainDetails() {
    super("","");
    setMediaTypeID(0);
    setID(0);
    // Both date fields use the year-month-day, T, hour:minute:second text form that slots 9 and 12
    // carry.
    setEntryDate("0001-01-01T00:00:00");
    setDueDateTime("0001-01-01T00:00:00");
  }

  /**
   * @param __acctID
   */
  public void setAcctID(final Integer __acctID) {

    this.acctID = __acctID;
  }

  /**
   *
   * @return acctID
   */
  public Integer getAcctID() {

    return acctID;
  }

  /**
   * @param __attachFileExtention
   */
  public void setAttachFileExtention(final String __attachFileExtention) {

    this.attachFileExtention = __attachFileExtention;
  }

  /**
   *
   * @return attachFileExtention
   */
  public String getAttachFileExtention() {

    return attachFileExtention;
  }

  /**
   * @param __attachFileNameWithExtension
   */
  public void setAttachFileNameWithExtension(final String __attachFileNameWithExtension) {

    this.attachFileNameWithExtension = __attachFileNameWithExtension;
  }

  /**
   *
   * @return attachFileNameWithExtension
   */
  public String getAttachFileNameWithExtension() {

    return attachFileNameWithExtension;
  }

  /**
   * @param __attachement
   */
  public void setAttachement(final String __attachement) {

    this.attachement = __attachement;
  }

  /**
   *
   * @return attachement
   */
  public String getAttachement() {

    return attachement;
  }

  /**
   * @param __attachmentURL
   */
  public void setAttachmentURL(final String __attachmentURL) {

    this.attachmentURL = __attachmentURL;
  }

  /**
   *
   * @return attachmentURL
   */
  public String getAttachmentURL() {

    return attachmentURL;
  }

  /**
   * @param __complainReasonDescription
   */
  public void setComplainReasonDescription(final String __complainReasonDescription) {

    this.complainReasonDescription = __complainReasonDescription;
  }

  /**
   *
   * @return complainReasonDescription
   */
  public String getComplainReasonDescription() {

    return complainReasonDescription;
  }

  /**
   * @param __complainReasonID
   */
  public void setComplainReasonID(final Integer __complainReasonID) {

    this.complainReasonID = __complainReasonID;
  }

  /**
   *
   * @return complainReasonID
   */
  public Integer getComplainReasonID() {

    return complainReasonID;
  }

  /**
   * @param dueDateTime
   */
  public void setDueDateTime(final String dueDateTime) {

    this.dueDateTime = dueDateTime;
  }

  /**
   *
   * @return dueDateTime
   */
  public String getDueDateTime() {

    return dueDateTime;
  }

  /**
   * @param __email
   */
  public void setEmail(final String __email) {

    this.email = __email;
  }

  /**
   *
   * @return email
   */
  public String getEmail() {

    return email;
  }

  /**
   * @param __fileAttachement
   */
  public void setFileAttachement(final byte [] __fileAttachement) {

    // Stores the caller's array itself rather than a copy, so later writes to that array change
    // what this object holds; the getter hands back the same array.
    this.fileAttachement = __fileAttachement;
  }

  /**
   *
   * @return fileAttachement
   */
  public byte [] getFileAttachement() {

    return fileAttachement;
  }

  /**
   * @param __firstName
   */
  public void setFirstName(final String __firstName) {

    this.firstName = __firstName;
  }

  /**
   *
   * @return firstName
   */
  public String getFirstName() {

    return firstName;
  }

  /**
   * @param __lastName
   */
  public void setLastName(final String __lastName) {

    this.lastName = __lastName;
  }

  /**
   *
   * @return lastName
   */
  public String getLastName() {

    return lastName;
  }

  /**
   * @param __mediaTypeDescription
   */
  public void setMediaTypeDescription(final String __mediaTypeDescription) {

    this.mediaTypeDescription = __mediaTypeDescription;
  }

  /**
   *
   * @return mediaTypeDescription
   */
  public String getMediaTypeDescription() {

    return mediaTypeDescription;
  }

  /**
   * @param __mediaTypeID
   */
  public void setMediaTypeID(final Integer __mediaTypeID) {

    this.mediaTypeID = __mediaTypeID;
  }

  /**
   *
   * @return mediaTypeID
   */
  public Integer getMediaTypeID() {

    return mediaTypeID;
  }

  /**
   * @param __mobile
   */
  public void setMobile(final String __mobile) {

    this.mobile = __mobile;
  }

  /**
   *
   * @return mobile
   */
  public String getMobile() {

    return mobile;
  }

  /**
   * @param __organizationID
   */
  public void setOrganizationID(final Integer __organizationID) {

    this.organizationID = __organizationID;
  }

  /**
   *
   * @return organizationID
   */
  public Integer getOrganizationID() {

    return organizationID;
  }

  /**
   * @param __resolution
   */
  public void setResolution(final String __resolution) {

    this.resolution = __resolution;
  }

  /**
   *
   * @return resolution
   */
  public String getResolution() {

    return resolution;
  }

  /**
   * @param __tokenNo
   */
  public void setTokenNo(final String __tokenNo) {

    this.tokenNo = __tokenNo;
  }

  /**
   *
   * @return tokenNo
   */
  public String getTokenNo() {

    return tokenNo;
  }

  /**
   * Slots 7, 8, 11, 12, 15 and 22 read fields inherited from FeedbackDetails, and the rest read
   * this class's own fields. An index with no case returns null, as does a slot whose field was
   * never set.
   */
  public Object getProperty(final int __index) {

    switch (__index) {

      case 0:
        return this.acctID;
      case 1:
        return this.attachFileExtention;
      case 2:
        return this.attachFileNameWithExtension;
      case 3:
        return this.attachement;
      case 4:
        return this.attachmentURL;
      case 5:
        return this.complainReasonDescription;
      case 6:
        return this.complainReasonID;
      case 7:
        return this.complainStatus;
      case 8:
        return this.detail;
      case 9:
        return this.dueDateTime;
      case 10:
        return this.email;
      case 11:
        return this.entityName;
      case 12:
        return this.entryDate;
      case 14:
        return this.firstName;
      case 15:
        return this.ID;
      case 16:
        return this.lastName;
      case 17:
        return this.mediaTypeDescription;
      case 18:
        return this.mediaTypeID;
      case 19:
        return this.mobile;
      case 20:
        return this.organizationID;
      case 21:
        return this.resolution;
      case 22:
        return this.summary;
      case 23:
        return this.tokenNo;
    }
    return null;
  }

  /**
   * Integer slots 0, 6, 15, 18 and 20 convert through toString and Integer.parseInt, so an Integer
   * 12 and the text "12" both store 12. Non-numeric text throws NumberFormatException and null
   * throws NullPointerException. String slots cast directly and throw ClassCastException on any
   * other type. Unmatched indices change nothing.
   */
  public void setProperty(final int __index, final Object __obj) {

    switch (__index) {

      case 0:
        this.acctID = Integer.parseInt(__obj.toString());
        break;
      case 1:
        this.attachFileExtention = (String) __obj;
        break;
      case 2:
        this.attachFileNameWithExtension = (String) __obj;
        break;
      case 3:
        this.attachement = (String) __obj;
        break;
      case 4:
        this.attachmentURL = (String) __obj;
        break;
      case 5:
        this.complainReasonDescription = (String) __obj;
        break;
      case 6:
        this.complainReasonID = Integer.parseInt(__obj.toString());
        break;
      case 7:
        // Writes to inherited fields land in FeedbackDetails state on this same object, so
        // setProperty can change parent data as well as this class's own.
        this.complainStatus = (String) __obj;
        break;
      case 8:
        this.detail = (String) __obj;
        break;
      case 9:
        this.dueDateTime = (String) __obj;
        break;
      case 10:
        this.email = (String) __obj;
        break;
      case 11:
        this.entityName = (String) __obj;
        break;
      case 12:
        this.entryDate = (String) __obj;
        break;
      case 14:
        this.firstName = (String) __obj;
        break;
      case 15:
        this.ID = Integer.parseInt(__obj.toString());
        break;
      case 16:
        this.lastName = (String) __obj;
        break;
      case 17:
        this.mediaTypeDescription = (String) __obj;
        break;
      case 18:
        this.mediaTypeID = Integer.parseInt(__obj.toString());
        break;
      case 19:
        this.mobile = (String) __obj;
        break;
      case 20:
        this.organizationID = Integer.parseInt(__obj.toString());
        break;
      case 21:
        this.resolution = (String) __obj;
        break;
      case 22:
        this.summary = (String) __obj;
        break;
      case 23:
        this.tokenNo = (String) __obj;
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

    // Names here are capitalised, unlike the field names, and the hashtable argument is not read.
    // The type set for each slot is what the PropertyInfo carries back to the caller.
    switch (__index) {

      case 0:
        __propertyInfo.name = "AcctID";
        __propertyInfo.type = Integer.class;
        break;
      case 1:
        __propertyInfo.name = "AttachFileExtention";
        __propertyInfo.type = String.class;
        break;
      case 2:
        __propertyInfo.name = "AttachFileNameWithExtension";
        __propertyInfo.type = String.class;
        break;
      case 3:
        __propertyInfo.name = "Attachement";
        __propertyInfo.type = String.class;
        break;
      case 4:
        __propertyInfo.name = "AttachmentURL";
        __propertyInfo.type = String.class;
        break;
      case 5:
        __propertyInfo.name = "ComplainReasonDescription";
        __propertyInfo.type = String.class;
        break;
      case 6:
        __propertyInfo.name = "ComplainReasonID";
        __propertyInfo.type = Integer.class;
        break;
      case 7:
        __propertyInfo.name = "ComplainStatus";
        __propertyInfo.type = String.class;
        break;
      case 8:
        __propertyInfo.name = "Detail";
        __propertyInfo.type = String.class;
        break;
      case 9:
        __propertyInfo.name = "DueDateTime";
        __propertyInfo.type = Calendar.class;
        break;
      case 10:
        __propertyInfo.name = "Email";
        __propertyInfo.type = String.class;
        break;
      case 11:
        __propertyInfo.name = "EntityName";
        __propertyInfo.type = String.class;
        break;
      case 12:
        __propertyInfo.name = "EntryDate";
        __propertyInfo.type = Calendar.class;
        break;
      case 13:
        __propertyInfo.name = "FileAttachement";
        break;
      case 14:
        __propertyInfo.name = "FirstName";
        __propertyInfo.type = String.class;
        break;
      case 15:
        __propertyInfo.name = "ID";
        __propertyInfo.type = Integer.class;
        break;
      case 16:
        __propertyInfo.name = "LastName";
        __propertyInfo.type = String.class;
        break;
      case 17:
        __propertyInfo.name = "MediaTypeDescription";
        __propertyInfo.type = String.class;
        break;
      case 18:
        __propertyInfo.name = "MediaTypeID";
        __propertyInfo.type = Integer.class;
        break;
      case 19:
        __propertyInfo.name = "Mobile";
        __propertyInfo.type = String.class;
        break;
      case 20:
        __propertyInfo.name = "OrganizationID";
        __propertyInfo.type = Integer.class;
        break;
      case 21:
        __propertyInfo.name = "Resolution";
        __propertyInfo.type = String.class;
        break;
      case 22:
        __propertyInfo.name = "Summary";
        __propertyInfo.type = String.class;
        break;
      case 23:
        __propertyInfo.name = "TokenNo";
        __propertyInfo.type = String.class;
        break;
    }
    // Applied once per call after the switch, so each case holds a bare name and a new case needs
    // no prefix of its own; for example, slot 6 ends up as "a:ComplainReasonID" with type Integer.
    __propertyInfo.name = "a:" + __propertyInfo.name;
  }

  /**
   * Slots run from 0 to 23. A new property needs the same index in getProperty, setProperty and
   * getPropertyInfo, with this count raised to match.
   */
  public int getPropertyCount() {

    return 24;
  }

}
