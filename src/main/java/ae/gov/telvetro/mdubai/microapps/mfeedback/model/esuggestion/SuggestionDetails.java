/*
 * Holds a full suggestion record for exchange as SOAP elements: submitter contact data,
 * organization and reason IDs, media type, attachment metadata, dates, evaluation, resolution and
 * token. Besides its own fields, it reads and writes the inherited FeedbackDetails fields
 * complainStatus, detail, entityName, entryDate, ID and summary. These are placed among its own
 * indexes 0–24 in alphabetical order of the element names. getPropertyInfo supplies names prefixed
 * with "a:", getProperty and setProperty read and write by the same index, and getPropertyCount
 * bounds the walk at 25. Index 12 names the byte-array attachment, but setProperty also has no
 * case for it.
 */
package ae.gov.telvetro.mdubai.microapps.mfeedback.model.esuggestion;

import ae.gov.telvetro.mdubai.microapps.mfeedback.model.FeedbackDetails;

import java.util.Hashtable;

import org.ksoap2clone.serialization.PropertyInfo;

/**
 * Extends FeedbackDetails and overrides all four property methods here, so this class alone
 * decides which index each inherited field occupies.
 */
public final class SuggestionDetails extends FeedbackDetails {
    private Integer acctID;
    private String attachFileExtention;
    private String attachFileNameWithExtension;
    /**
     * Text form of the attachment, sent as index 3; it is kept separate from the byte array held
     * in fileAttachement.
     */
    private String attachement;
    private String attachmentURL;
    /**
     * Kept as text in the same timestamp form the constructor sets, not as a Calendar, and sent
     * and received as a String element.
     */
    private String dueDateTime;
    private String email;
    private String evaluation;
    /**
     * Raw file bytes, reachable only through the getter and setter because the property methods
     * carry no value for index 12.
     */
    private byte[] fileAttachement;
    private String firstName;
    private String lastName;
    private String mediaTypeDescription;
    private Integer mediaTypeID;
    private String mobile;
    private Integer organizationID;
    private String resolution;
    private String suggestionReasonDescription;
    private Integer suggestionReasonID;
    private String tokenNo;

    /**
     * Gives the media type and ID a starting value of 0 and fills both date strings with the same
     * fixed timestamp text. A freshly built object therefore returns values rather than null for
     * those four indexes; all other fields of its own start null.
     */
    public SuggestionDetails() {
        super("", "");
        setMediaTypeID(0);
        // setID is inherited and fills the ID that getProperty returns at index 14.
        setID(0);
        // entryDate belongs to FeedbackDetails and is set through its setter, so both date
        // elements start from the same text.
        setEntryDate("0001-01-01T00:00:00");
        setDueDateTime("0001-01-01T00:00:00");
    }

    public void setAcctID(Integer acctID) {
        this.acctID = acctID;
    }

    public Integer getAcctID() {
        return acctID;
    }

    public void setAttachFileExtention(String attachFileExtention) {
        this.attachFileExtention = attachFileExtention;
    }

    public String getAttachFileExtention() {
        return attachFileExtention;
    }

    public void setAttachFileNameWithExtension(String attachFileNameWithExtension) {
        this.attachFileNameWithExtension = attachFileNameWithExtension;
    }

    public String getAttachFileNameWithExtension() {
        return attachFileNameWithExtension;
    }

    public void setAttachement(String attachement) {
        this.attachement = attachement;
    }

    public String getAttachement() {
        return attachement;
    }

    public void setAttachmentURL(String attachmentURL) {
        this.attachmentURL = attachmentURL;
    }

    public String getAttachmentURL() {
        return attachmentURL;
    }

    public void setDueDateTime(String dueDateTime) {
        this.dueDateTime = dueDateTime;
    }

    public String getDueDateTime() {
        return dueDateTime;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setFileAttachement(byte[] fileAttachement) {
        this.fileAttachement = fileAttachement;
    }

    public byte[] getFileAttachement() {
        return fileAttachement;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setMediaTypeDescription(String mediaTypeDescription) {
        this.mediaTypeDescription = mediaTypeDescription;
    }

    public String getMediaTypeDescription() {
        return mediaTypeDescription;
    }

    public void setMediaTypeID(Integer mediaTypeID) {
        this.mediaTypeID = mediaTypeID;
    }

    public Integer getMediaTypeID() {
        return mediaTypeID;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setOrganizationID(Integer organizationID) {
        this.organizationID = organizationID;
    }

    public Integer getOrganizationID() {
        return organizationID;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getResolution() {
        return resolution;
    }

    public void setSuggestionReasonDescription(String suggestionReasonDescription) {
        this.suggestionReasonDescription = suggestionReasonDescription;
    }

    public String getSuggestionReasonDescription() {
        return suggestionReasonDescription;
    }

    public void setSuggestionReasonID(Integer suggestionReasonID) {
        this.suggestionReasonID = suggestionReasonID;
    }

    public Integer getSuggestionReasonID() {
        return suggestionReasonID;
    }

    public void setTokenNo(String tokenNo) {
        this.tokenNo = tokenNo;
    }

    public String getTokenNo() {
        return tokenNo;
    }

    @Override
    public Object getProperty(int index) {
        // Cases 5, 6, 9, 10, 14 and 23 return fields inherited from FeedbackDetails, and the rest
        // are declared in this class. Values are returned as stored, so unset fields give null.
        // The indexes line up with getPropertyInfo's names; for example, index 17 returns
        // mediaTypeID under the name a:MediaTypeID.
        switch (index) {
            case 0:
                return acctID;

            case 1:
                return attachFileExtention;

            case 2:
                return attachFileNameWithExtension;

            case 3:
                return attachement;

            case 4:
                return attachmentURL;

            case 5:
                return complainStatus;

            case 6:
                return detail;

            case 7:
                return dueDateTime;

            case 8:
                return email;

            case 9:
                return entityName;

            case 10:
                return entryDate;

            case 11:
                return evaluation;

            // index 12 (the file attachment) is not exposed and yields null
            case 13:
                return firstName;

            case 14:
                return ID;

            case 15:
                return lastName;

            case 16:
                return mediaTypeDescription;

            case 17:
                return mediaTypeID;

            case 18:
                return mobile;

            case 19:
                return organizationID;

            case 20:
                return resolution;

            case 21:
                return suggestionReasonDescription;

            case 22:
                return suggestionReasonID;

            case 23:
                return summary;

            case 24:
                return tokenNo;
        }

        return null;
    }

    @Override
    public void setProperty(int index, Object value) {
        // Numeric cases 0, 14, 17, 19 and 22 parse value.toString(), so an Integer 5 or the text
        // "5" both store 5. Null input there throws NullPointerException, and non-numeric text
        // throws NumberFormatException. Every other handled case casts to String and throws
        // ClassCastException for other types. Index 12 and indexes outside 0–24 have no case and
        // leave the object unchanged, so a received file attachment is not stored.
        switch (index) {
            case 0:
                acctID = Integer.parseInt(value.toString());
                break;
            case 1:
                attachFileExtention = (String) value;
                break;
            case 2:
                attachFileNameWithExtension = (String) value;
                break;
            case 3:
                attachement = (String) value;
                break;
            case 4:
                attachmentURL = (String) value;
                break;
            case 5:
                complainStatus = (String) value;
                break;
            case 6:
                detail = (String) value;
                break;
            case 7:
                dueDateTime = (String) value;
                break;
            case 8:
                email = (String) value;
                break;
            case 9:
                entityName = (String) value;
                break;
            case 10:
                // Both date fields are stored as the received text, with no date parsing.
                entryDate = (String) value;
                break;
            case 11:
                evaluation = (String) value;
                break;
            case 13:
                firstName = (String) value;
                break;
            case 14:
                // Writes the inherited ID, parsed the same way as the other numeric fields.
                ID = Integer.parseInt(value.toString());
                break;
            case 15:
                lastName = (String) value;
                break;
            case 16:
                mediaTypeDescription = (String) value;
                break;
            case 17:
                // Replaces the constructor's starting 0 with the parsed number.
                mediaTypeID = Integer.parseInt(value.toString());
                break;
            case 18:
                mobile = (String) value;
                break;
            case 19:
                organizationID = Integer.parseInt(value.toString());
                break;
            case 20:
                resolution = (String) value;
                break;
            case 21:
                suggestionReasonDescription = (String) value;
                break;
            case 22:
                // Because parsing goes through toString, numeric text such as the string a
                // Reason's getId returns is accepted here as well as an Integer.
                suggestionReasonID = Integer.parseInt(value.toString());
                break;
            case 23:
                summary = (String) value;
                break;
            case 24:
                tokenNo = (String) value;
                break;
        }
    }

    @Override
    public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {
        // Names are capitalised forms of the field names; for example, the field acctID at index 0
        // is named AcctID and becomes a:AcctID after the prefix step below, and index 23 ends as
        // a:Summary.
        switch (index) {
            case 0:
                info.name = "AcctID";
                info.type = Integer.class;
                break;
            case 1:
                info.name = "AttachFileExtention";
                info.type = String.class;
                break;
            case 2:
                info.name = "AttachFileNameWithExtension";
                info.type = String.class;
                break;
            case 3:
                info.name = "Attachement";
                info.type = String.class;
                break;
            case 4:
                info.name = "AttachmentURL";
                info.type = String.class;
                break;
            case 5:
                info.name = "ComplainStatus";
                info.type = String.class;
                break;
            case 6:
                info.name = "Detail";
                info.type = String.class;
                break;
            case 7:
                info.name = "DueDateTime";
                info.type = String.class;
                break;
            case 8:
                info.name = "Email";
                info.type = String.class;
                break;
            case 9:
                info.name = "EntityName";
                info.type = String.class;
                break;
            case 10:
                info.name = "EntryDate";
                info.type = String.class;
                break;
            case 11:
                info.name = "Evaluation";
                info.type = String.class;
                break;
            case 12:
                info.name = "FileAttachement";
                break;
            case 13:
                info.name = "FirstName";
                info.type = String.class;
                break;
            case 14:
                info.name = "ID";
                info.type = Integer.class;
                break;
            case 15:
                info.name = "LastName";
                info.type = String.class;
                break;
            case 16:
                info.name = "MediaTypeDescription";
                info.type = String.class;
                break;
            case 17:
                info.name = "MediaTypeID";
                info.type = Integer.class;
                break;
            case 18:
                info.name = "Mobile";
                info.type = String.class;
                break;
            case 19:
                info.name = "OrganizationID";
                info.type = Integer.class;
                break;
            case 20:
                info.name = "Resolution";
                info.type = String.class;
                break;
            case 21:
                info.name = "SuggestionReasonDescription";
                info.type = String.class;
                break;
            case 22:
                info.name = "SuggestionReasonID";
                info.type = Integer.class;
                break;
            case 23:
                info.name = "Summary";
                info.type = String.class;
                break;
            case 24:
                info.name = "TokenNo";
                info.type = String.class;
                break;
        }

        // every element name carries the "a:" namespace prefix
        info.name = "a:" + info.name;
    }

    @Override
    public int getPropertyCount() {
        return 25;
    }


}
