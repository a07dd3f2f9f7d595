/*
 * Wraps one car dealer record for the ksoap2 serialization layer. Six String values sit in plain
 * fields and are also reached through index-based hooks that SoapObject callers use to read, write
 * and describe them. getProperty, setProperty and getPropertyInfo use the same index order, 0 to
 * 5, and getPropertyCount reports 6, so all four methods must change together. An index outside 0
 * to 5 is silently ignored by every hook.
 */
package ae.gov.telvetro.mdubai.microapps.mycar.model;

import java.util.Hashtable;

import org.ksoap2clone.serialization.PropertyInfo;
import org.ksoap2clone.serialization.SoapObject;

public class CarAgency extends SoapObject {


    /**
     * Declaration order differs from SOAP index order, and only the switches decide placement:
     * dealerName is index 1 even though dealerAddress is declared first.
     */
    private String carBrand;
    private String dealerAddress;
    private String dealerName;
    private String location;
    private String phoneNumber;
    private String phoneNumber2;

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getDealerAddress() {
        return dealerAddress;
    }

    public void setDealerAddress(String dealerAddress) {
        this.dealerAddress = dealerAddress;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber2() {
        return phoneNumber2;
    }

    public void setPhoneNumber2(String phoneNumber2) {
        this.phoneNumber2 = phoneNumber2;
    }

    @Override
    public Object getProperty(int __index) {
        // Any index outside 0 to 5 returns null, the same value an unset field gives, so a caller
        // cannot tell the two cases apart.
        switch (__index) {
            case 0:
                return carBrand;
            case 1:
                return dealerName;
            case 2:
                return dealerAddress;
            case 3:
                return location;
            case 4:
                return phoneNumber;
            case 5:
                return phoneNumber2;
        }
        return null;
    }

    @Override
    public void setProperty(int __index, Object __obj) {
        // Each cast accepts a String or null; any other object throws ClassCastException. An
        // unknown index leaves all fields unchanged.
        switch (__index) {
            case 0:
                carBrand = (String) __obj;
                break;
            case 1:
                dealerName = (String)__obj;
                break;
            case 2:
                dealerAddress = (String)__obj;
                break;
            case 3:
                location = (String)__obj;
                break;
            case 4:
                phoneNumber = (String)__obj;
                break;
            case 5:
                phoneNumber2 = (String)__obj;
                break;
        }
    }

    @Override
    public void getPropertyInfo(int __index, Hashtable __table, PropertyInfo __info) {

        // Only name and type are filled in; for an unknown index the caller's info object comes
        // back untouched.
        switch (__index) {

            case 0:
                __info.name = "carBrand";
                __info.type = String.class;
                break;

            case 1:
                __info.name = "dealerName";
                __info.type = String.class;
                break;

            case 2:
                __info.name = "dealerAddress";
                __info.type = String.class;
                break;

            case 3:
                __info.name = "location";
                __info.type = String.class;
                break;

            case 4:
                __info.name = "phoneNumber";
                __info.type = String.class;
                break;

            case 5:
                __info.name = "phoneNumber2";
                __info.type = String.class;
                break;
        }
    }

    @Override
    public int getPropertyCount() {
        // Must equal the highest switch index plus one; a seventh field needs 7 here and a case 6
        // in all three switches.
        return 6;
    }

}
