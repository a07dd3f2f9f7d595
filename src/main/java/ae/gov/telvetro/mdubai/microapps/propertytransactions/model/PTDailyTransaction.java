package ae.gov.telvetro.mdubai.microapps.propertytransactions.model;

import ae.gov.telvetro.utils.LocalizationUtility;

/**
 * One transaction of a day: the property's type (Land, Building or Unit), its area (the place, in
 * both languages), its size and the amount paid.
 */
public class PTDailyTransaction {

    private String transactionNumber;
    private String propertyType;
    private String areaNameEN;
    private String areaNameAR;
    /** Square metres as sent; the screen converts it to square feet. */
    private double propertyArea;
    private double amount;

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public String getAreaName() {
        return LocalizationUtility.getLocalizableObject(this, "areaName");
    }

    public double getPropertyArea() {
        return propertyArea;
    }

    public void setPropertyArea(double propertyArea) {
        this.propertyArea = propertyArea;
    }

    public double getAmount() {
        return amount;
    }
}
