/*
 * Holds one attachment record, made of a numeric ID plus description, name, type and URL strings,
 * and exposes it to the SOAP serialization layer through an index-based property protocol.
 * getPropertyCount bounds the index range to 0–4. getPropertyInfo gives the element name and Java
 * type for an index, and getProperty and setProperty read and write the field at that same index.
 * All four methods share one fixed index-to-field mapping, so adding or reordering a field means
 * changing all four together.
 */
package ae.gov.telvetro.mdubai.microapps.mfeedback.model.esuggestion;

import java.util.Hashtable;

import org.ksoap2clone.serialization.PropertyInfo;
import org.ksoap2clone.serialization.SoapObject;

public final class Attachments extends SoapObject {
    private Integer attachmentID;
    private String fileDescription;
    private String fileName;
    private String fileType;
    private String fileURL;

    /**
     * Calls the SoapObject constructor with two empty strings; every field starts out null.
     */
    public Attachments() {
        super("", "");
    }

    public void setAttachmentID(Integer attachmentID) {
        this.attachmentID = attachmentID;
    }

    public Integer getAttachmentID() {
        return attachmentID;
    }

    public void setFileDescription(String fileDescription) {
        this.fileDescription = fileDescription;
    }

    public String getFileDescription() {
        return fileDescription;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileURL(String fileURL) {
        this.fileURL = fileURL;
    }

    public String getFileURL() {
        return fileURL;
    }

    @Override
    public Object getProperty(int index) {
        // An index outside 0 to 4 falls through to the null return.
        switch (index) {
            case 0:
                return attachmentID;

            case 1:
                return fileDescription;

            case 2:
                return fileName;

            case 3:
                return fileType;

            case 4:
                return fileURL;
        }

        return null;
    }

    @Override
    public void setProperty(int index, Object value) {
        // The ID case accepts any value whose toString is a decimal integer, so an Integer 42 or
        // the text "42" both store 42. A null value throws NullPointerException and non-numeric
        // text throws NumberFormatException. The string cases cast, so a non-String value throws
        // ClassCastException. Indexes outside 0–4 change nothing.
        switch (index) {
            case 0:
                attachmentID = Integer.parseInt(value.toString());
                break;
            case 1:
                fileDescription = (String) value;
                break;
            case 2:
                fileName = (String) value;
                break;
            case 3:
                fileType = (String) value;
                break;
            case 4:
                fileURL = (String) value;
                break;
        }
    }

    @Override
    public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {
        // Indexes follow the alphabetical order of the element names; an index outside 0–4 leaves
        // info untouched.
        switch (index) {
            case 0:
                info.name = "attachmentID";
                info.type = Integer.class;
                break;
            case 1:
                info.name = "fileDescription";
                info.type = String.class;
                break;
            case 2:
                info.name = "fileName";
                info.type = String.class;
                break;
            case 3:
                info.name = "fileType";
                info.type = String.class;
                break;
            case 4:
                info.name = "fileURL";
                info.type = String.class;
                break;
        }
    }

    @Override
    public int getPropertyCount() {
        return 5;
    }
}
