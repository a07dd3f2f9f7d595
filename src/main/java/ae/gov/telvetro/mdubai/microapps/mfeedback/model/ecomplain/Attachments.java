/*
 * Holds one attachment record, a numeric ID plus description, name, type and URL strings, and
 * exposes it both through plain setters and getters and through an indexed property contract on
 * SoapObject. getPropertyCount bounds the slots at 0 to 4, and getProperty, setProperty and
 * getPropertyInfo must agree on which field each slot means. The slots follow the alphabetical
 * order of the wire names.
 */
package ae.gov.telvetro.mdubai.microapps.mfeedback.model.ecomplain;

import java.util.Hashtable;

import org.ksoap2clone.serialization.PropertyInfo;
import org.ksoap2clone.serialization.SoapObject;

public final class Attachments  extends SoapObject {

  private Integer attachmentID;
  private String fileDescription;
  private String fileName;
  private String fileType;
  private String fileURL;

  public Attachments() { super("", "");
  }

  /**
   * @param __attachmentID
   */
  public void setAttachmentID(final Integer __attachmentID) {

    this.attachmentID = __attachmentID;
  }

  /**
   *
   * @return attachmentID
   */
  public Integer getAttachmentID(final Integer __attachmentID) {

    return attachmentID;
  }

  /**
   * @param __fileDescription
   */
  public void setFileDescription(final String __fileDescription) {

    this.fileDescription = __fileDescription;
  }

  /**
   *
   * @return fileDescription
   */
  public String getFileDescription(final String __fileDescription) {

    return fileDescription;
  }

  /**
   * @param __fileName
   */
  public void setFileName(final String __fileName) {

    this.fileName = __fileName;
  }

  /**
   *
   * @return fileName
   */
  public String getFileName(final String __fileName) {

    return fileName;
  }

  /**
   * @param __fileType
   */
  public void setFileType(final String __fileType) {

    this.fileType = __fileType;
  }

  /**
   *
   * @return fileType
   */
  public String getFileType(final String __fileType) {

    return fileType;
  }

  /**
   * @param __fileURL
   */
  public void setFileURL(final String __fileURL) {

    this.fileURL = __fileURL;
  }

  /**
   *
   * @return fileURL
   */
  public String getFileURL(final String __fileURL) {

    return fileURL;
  }

  /**
   * Returns null for any index outside 0 to 4, and also for a field that was never set.
   */
  public Object getProperty(final int __index) {

    switch (__index) {

      case 0:
        return this.attachmentID;
      case 1:
        return this.fileDescription;
      case 2:
        return this.fileName;
      case 3:
        return this.fileType;
      case 4:
        return this.fileURL;
    }

    return null;
  }

  /**
   * Slot 0 goes through toString and Integer.parseInt, so an Integer 17 and the text "17" both
   * store 17. Non-numeric text throws NumberFormatException and null throws NullPointerException.
   * Slots 1 to 4 cast to String and throw ClassCastException on any other type, and unknown
   * indices are ignored.
   */
  public void setProperty(final int __index, final Object __obj) {

    switch (__index) {

      case 0:
        this.attachmentID = Integer.parseInt(__obj.toString());
        break;
      case 1:
        this.fileDescription = (String) __obj;
        break;
      case 2:
        this.fileName = (String) __obj;
        break;
      case 3:
        this.fileType = (String) __obj;
        break;
      case 4:
        this.fileURL = (String) __obj;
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

    // Sets the wire name and Java type for a slot. The hashtable argument is not read, and an
    // unknown index leaves the PropertyInfo unchanged.
    switch (__index) {

      case 0:
        __propertyInfo.name = "attachmentID";
        __propertyInfo.type = Integer.class;
        break;
      case 1:
        __propertyInfo.name = "fileDescription";
        __propertyInfo.type = String.class;
        break;
      case 2:
        __propertyInfo.name = "fileName";
        __propertyInfo.type = String.class;
        break;
      case 3:
        __propertyInfo.name = "fileType";
        __propertyInfo.type = String.class;
        break;
      case 4:
        __propertyInfo.name = "fileURL";
        __propertyInfo.type = String.class;
        break;
    }
  }

  /**
   * Raise this whenever a slot is added to the three switches, so the bound stays in step with
   * them.
   */
  public int getPropertyCount() {

    return 5;
  }

}
