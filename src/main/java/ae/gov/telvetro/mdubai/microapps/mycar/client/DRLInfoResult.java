package ae.gov.telvetro.mdubai.microapps.mycar.client;

import ae.gov.telvetro.utils.LocalizationUtility;

import android.text.TextUtils;

import org.ksoap2clone.serialization.SoapObject;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * A driving licence's record at the traffic department, as its inquiry by licence and traffic file
 * answers it (responseCode 1000 when found): holder, licence and its expiry.
 */
public class DRLInfoResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private int responseCode;
    private String responseDesc;
    private String licenseNo;
    private String trafficFileNo;
    private String nameA;
    private String nameE;
    private String licenseExpiryDate;

    /**
     * The licence from the inquiry's answer, whose elements are named as the fields.
     */
    public static DRLInfoResult fromSoap(SoapObject answer) {
        DRLInfoResult info = new DRLInfoResult();
        try {
            for (Field field : DRLInfoResult.class.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || !answer.hasProperty(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                String text = String.valueOf(answer.getProperty(field.getName())).trim();
                if (field.getType() == int.class) {
                    field.setInt(info, TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text));
                } else {
                    field.set(info, text);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return info;
    }

    public boolean isSuccess() {
        return responseCode == VehicleDetailsResult.RESPONSE_SUCCESS;
    }

    public String getHolderName() {
        return LocalizationUtility.isArabic() || TextUtils.isEmpty(nameE) ? nameA : nameE;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public String getTrafficFileNo() {
        return trafficFileNo;
    }

    /**
     * As the traffic department writes it, e.g. 2027-01-27T00:00:00.000Z.
     */
    public String getLicenseExpiryDate() {
        return licenseExpiryDate;
    }
}
