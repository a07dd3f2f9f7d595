/*
 * Represents an organization with a numeric ID, two name strings suffixed Ar and En, and a prefix
 * string. These are exposed both through plain setters and getters and through a four-slot indexed
 * property contract on SoapObject. Slots 0 to 3 follow the alphabetical order of the wire names
 * and must line up across getProperty, setProperty and getPropertyInfo, with getPropertyCount
 * giving the bound.
 */
package ae.gov.telvetro.mdubai.microapps.mfeedback.model.ecomplain;

import java.util.Hashtable;

import org.ksoap2clone.serialization.PropertyInfo;
import org.ksoap2clone.serialization.SoapObject;

public final class Organization extends SoapObject {

  private Integer organizationID;
  private String organizationNameAr;
  private String organizationNameEn;
  private String organizationPrefix;

  public Organization() {
    super("", "");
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
  public Integer getOrganizationID(final Integer __organizationID) {

    return organizationID;
  }

  /**
   * @param __organizationNameAr
   */
  public void setOrganizationNameAr(final String __organizationNameAr) {

    this.organizationNameAr = __organizationNameAr;
  }

  /**
   *
   * @return organizationNameAr
   */
  public String getOrganizationNameAr(final String __organizationNameAr) {

    return organizationNameAr;
  }

  /**
   * @param __organizationNameEn
   */
  public void setOrganizationNameEn(final String __organizationNameEn) {

    this.organizationNameEn = __organizationNameEn;
  }

  /**
   *
   * @return organizationNameEn
   */
  public String getOrganizationNameEn(final String __organizationNameEn) {

    return organizationNameEn;
  }

  /**
   * @param __organizationPrefix
   */
  public void setOrganizationPrefix(final String __organizationPrefix) {

    this.organizationPrefix = __organizationPrefix;
  }

  /**
   *
   * @return organizationPrefix
   */
  public String getOrganizationPrefix(final String __organizationPrefix) {

    return organizationPrefix;
  }

  /**
   * Any index outside 0 to 3 returns null, as does a field that was never set.
   */
  public Object getProperty(final int __index) {

    switch (__index) {

      case 0:
        return this.organizationID;
      case 1:
        return this.organizationNameAr;
      case 2:
        return this.organizationNameEn;
      case 3:
        return this.organizationPrefix;
    }

    return null;
  }

  /**
   * Slot 0 parses the value's text, so an Integer 5 and the text "5" both store 5. Text such as
   * "abc" throws NumberFormatException and null throws NullPointerException. The name and prefix
   * slots need a String and otherwise throw ClassCastException, and unknown indices are ignored.
   */
  public void setProperty(final int __index, final Object __obj) {

    switch (__index) {

      case 0:
        this.organizationID = Integer.parseInt(__obj.toString());
        break;
      case 1:
        this.organizationNameAr = (String) __obj;
        break;
      case 2:
        this.organizationNameEn = (String) __obj;
        break;
      case 3:
        this.organizationPrefix = (String) __obj;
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

    // Supplies the wire name and Java type per slot and leaves the PropertyInfo unchanged for an
    // unknown index. The hashtable argument is not read.
    switch (__index) {

      case 0:
        __propertyInfo.name = "organizationID";
        __propertyInfo.type = Integer.class;
        break;
      case 1:
        __propertyInfo.name = "organizationNameAr";
        __propertyInfo.type = String.class;
        break;
      case 2:
        __propertyInfo.name = "organizationNameEn";
        __propertyInfo.type = String.class;
        break;
      case 3:
        __propertyInfo.name = "organizationPrefix";
        __propertyInfo.type = String.class;
        break;
    }
  }

  /**
   * Raise this together with any new case in the three switches, or the added slot stays out of
   * range.
   */
  public int getPropertyCount() {

    return 4;
  }

}
