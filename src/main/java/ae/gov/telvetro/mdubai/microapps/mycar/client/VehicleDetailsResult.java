/*
 * Holds a vehicle's traffic record, filled from a SOAP answer by reflection. fromSoap copies into
 * each non-static field the answer element that has the same name, so field names must match the
 * element names exactly. The getters choose between Arabic and English values by the app's
 * language. They choose between the plain and the electronic insurance by whether an electronic
 * policy expiry is present. isSuccess compares responseCode with RESPONSE_SUCCESS, which
 * DRLInfoResult's check also uses.
 */
package ae.gov.telvetro.mdubai.microapps.mycar.client;

import ae.gov.telvetro.mpay.utils.Utils;
import ae.gov.telvetro.utils.LocalizationUtility;

import android.text.TextUtils;

import org.ksoap2clone.serialization.SoapObject;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * A vehicle's record at the traffic department, as its inquiry by plate and traffic file answers
 * it (responseCode 1000 when found): owner, registration, technical data and insurance. Names in
 * Arabic stand in the plain fields, English in the ...En ones. An electronic insurance policy, when
 * there is one, is the latest insurance.
 */
public class VehicleDetailsResult implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The answer's code when the vehicle is found.
     */
    public static final int RESPONSE_SUCCESS = 1000;

    /**
     * The only int field. An element that is missing leaves it 0, and one that is null or empty
     * sets it to 0, so isSuccess is false in both cases.
     */
    private int responseCode;
    private String address;
    private String carryWeight;
    private String chassisNo;
    private String cylinders;
    private String dataType;
    private String email;
    private String engCapacity;
    private String engineNo;
    private String fuelType;
    private String fuelTypeEn;
    private String insuranceType;
    /**
     * These spellings must stay as they are, because fromSoap finds each element by the field's
     * name, and a renamed field would never be filled.
     */
    private String insurranceCompany;
    private String insurranceExpiryDate;
    /**
     * Whether this is empty decides which insurance the getLatest methods report.
     */
    private String electronicInsurancePolicyExpirytDate;
    private String electronicInsuranceCompanyEn;
    private String electronicInsuranceCompanyAr;
    private String electronicInsuranceTypeEn;
    private String electronicInsuranceTypeAr;
    private String insurranceRefNo;
    private String licenseClass;
    private String licenseNo;
    private String licenseSource;
    private String licenseStatus;
    private String licenseType;
    private String mobile;
    private String modelYear;
    private String nameA;
    private String nameE;
    private String nationality;
    private String noOfDoors;
    private String noOfSeats;
    private String passportExpiryDate;
    private String passportNo;
    private String phone;
    private String plateCategory;
    private String plateCode;
    private String plateNo;
    private String plateSource;
    private String regExpiryDate;
    private String registerationDate;
    private String responseDesc;
    private String responseLevel;
    private String trafficFileNo;
    private String unloadedWeight;
    private String vehicleBrand;
    private String vehicleBrandEn;
    private String vehicleClass;
    private String vehicleClassEn;
    private String vehicleColor;
    private String vehicleColorEn;
    private String workPhone;

    /**
     * The details from the traffic inquiry's answer, whose elements are named as the fields.
     */
    public static VehicleDetailsResult fromSoap(SoapObject answer) throws IllegalAccessException {
        VehicleDetailsResult details = new VehicleDetailsResult();
        for (Field field : VehicleDetailsResult.class.getDeclaredFields()) {
            // Skips the two static constants, and fields with no matching element keep their
            // defaults, null or 0.
            if (Modifier.isStatic(field.getModifiers()) || !answer.hasProperty(field.getName())) {
                continue;
            }
            // Needed because every field here is private.
            field.setAccessible(true);
            Object value = answer.getProperty(field.getName());
            // Trimming lets " 1000 " parse to 1000. A null property gives null to a String field
            // and 0 to responseCode.
            String text = value == null ? null : value.toString().trim();
            if (field.getType() == int.class) {
                // Text that is not a number throws NumberFormatException. It is unchecked, so it
                // passes out of fromSoap.
                field.setInt(details, TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text));
            } else {
                field.set(details, text);
            }
        }
        return details;
    }

    public boolean isSuccess() {
        return responseCode == RESPONSE_SUCCESS;
    }

    public String getOwnerName() {
        // Uses the Arabic name in Arabic, and also in English when nameE is null or empty. For
        // example, English with an empty nameE gives nameA.
        return LocalizationUtility.isArabic() || TextUtils.isEmpty(nameE) ? nameA : nameE;
    }

    /**
     * Same fallback as getOwnerName, applied to the class and the colour.
     */
    public String getVehicleClass() {
        return LocalizationUtility.isArabic() || TextUtils.isEmpty(vehicleClassEn) ? vehicleClass : vehicleClassEn;
    }

    public String getVehicleColor() {
        return LocalizationUtility.isArabic() || TextUtils.isEmpty(vehicleColorEn) ? vehicleColor : vehicleColorEn;
    }

    public String getLatestInsuranceCompany() {
        // Without an electronic policy expiry, the plain fields are returned whatever the
        // language.
        if (TextUtils.isEmpty(electronicInsurancePolicyExpirytDate)) {
            return insurranceCompany;
        }
        // The electronic values are picked by language alone, with no fallback when the chosen one
        // is empty.
        return LocalizationUtility.isArabic() ? electronicInsuranceCompanyAr : electronicInsuranceCompanyEn;
    }

    public String getLatestInsuranceType() {
        if (TextUtils.isEmpty(electronicInsurancePolicyExpirytDate)) {
            return insuranceType;
        }
        return LocalizationUtility.isArabic() ? electronicInsuranceTypeAr : electronicInsuranceTypeEn;
    }

    /**
     * The latest insurance's expiry as dd/MM/yyyy.
     */
    public String getLatestFormattedInsuranceExpiryDate() {
        // Uses the same test as the two getters above, so company, type and expiry describe the
        // same policy.
        return Utils.getGMTParsedDate(TextUtils.isEmpty(electronicInsurancePolicyExpirytDate) ? insurranceExpiryDate : electronicInsurancePolicyExpirytDate);
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getChassisNo() {
        return chassisNo;
    }

    public String getTrafficFileNo() {
        return trafficFileNo;
    }

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public String getVehicleBrandEn() {
        return vehicleBrandEn;
    }

    public String getModelYear() {
        return modelYear;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public String getInsurranceRefNo() {
        return insurranceRefNo;
    }

    public String getRegExpiryDate() {
        return regExpiryDate;
    }

    public String getInsurranceExpiryDate() {
        return insurranceExpiryDate;
    }

    public String getInsurranceCompany() {
        return insurranceCompany;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    /**
     * Chassis number and traffic file are the only fields with setters; fromSoap sets every other
     * field.
     */
    public void setChassisNo(String chassisNo) {
        this.chassisNo = chassisNo;
    }

    public void setTrafficFileNo(String trafficFileNo) {
        this.trafficFileNo = trafficFileNo;
    }
}
