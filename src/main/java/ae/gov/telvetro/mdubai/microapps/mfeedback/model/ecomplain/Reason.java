/*
 * Represents a reason entry with two description strings, suffixed Ar and En, and a numeric ID.
 * These are exposed through setters, getters and a three-slot indexed property contract on
 * SoapObject. The ID sits last, at slot 2, in keeping with the alphabetical order of the wire
 * names. The same slot numbers must hold in getProperty, setProperty and getPropertyInfo.
 */
package ae.gov.telvetro.mdubai.microapps.mfeedback.model.ecomplain;

import java.util.Hashtable;

import org.ksoap2clone.serialization.PropertyInfo;
import org.ksoap2clone.serialization.SoapObject;

public final class Reason  extends SoapObject {

  private String reasonDescriptionAr;
  private String reasonDescriptionEn;
  private Integer reasonID;

  public Reason() { super("", "");
  }

  /**
   * @param __reasonDescriptionAr
   */
  public void setReasonDescriptionAr(final String __reasonDescriptionAr) {

    this.reasonDescriptionAr = __reasonDescriptionAr;
  }

  /**
   *
   * @return reasonDescriptionAr
   */
  public String getReasonDescriptionAr(final String __reasonDescriptionAr) {

    return reasonDescriptionAr;
  }

  /**
   * @param __reasonDescriptionEn
   */
  public void setReasonDescriptionEn(final String __reasonDescriptionEn) {

    this.reasonDescriptionEn = __reasonDescriptionEn;
  }

  /**
   *
   * @return reasonDescriptionEn
   */
  public String getReasonDescriptionEn(final String __reasonDescriptionEn) {

    return reasonDescriptionEn;
  }

  /**
   * @param __reasonID
   */
  public void setReasonID(final Integer __reasonID) {

    this.reasonID = __reasonID;
  }

  /**
   *
   * @return reasonID
   */
  public Integer getReasonID(final Integer __reasonID) {

    return reasonID;
  }

  /**
   * Returns null for any index other than 0, 1 or 2, and for a field never set.
   */
  public Object getProperty(final int __index) {

    switch (__index) {

      case 0:
        return this.reasonDescriptionAr;
      case 1:
        return this.reasonDescriptionEn;
      case 2:
        return this.reasonID;
    }

    return null;
  }

  /**
   * Slot 2 parses the value's text, so the text "3" and an Integer 3 both store 3, while
   * non-numeric text throws NumberFormatException. The description slots cast to String, and
   * unknown indices are ignored.
   */
  public void setProperty(final int __index, final Object __obj) {

    switch (__index) {

      case 0:
        this.reasonDescriptionAr = (String) __obj;
        break;
      case 1:
        this.reasonDescriptionEn = (String) __obj;
        break;
      case 2:
        this.reasonID = Integer.parseInt(__obj.toString());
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

    // Names are lower-camel with no prefix; the hashtable argument is not read.
    switch (__index) {

      case 0:
        __propertyInfo.name = "reasonDescriptionAr";
        __propertyInfo.type = String.class;
        break;
      case 1:
        __propertyInfo.name = "reasonDescriptionEn";
        __propertyInfo.type = String.class;
        break;
      case 2:
        __propertyInfo.name = "reasonID";
        __propertyInfo.type = Integer.class;
        break;
    }
  }

  /**
   * Must match the three slots handled by the switches above.
   */
  public int getPropertyCount() {

    return 3;
  }

}
