package ae.gov.telvetro.mdubai.microapps.propertytransactions.model;

import ae.gov.telvetro.utils.LocalizationUtility;

/**
 * The transactions of one area and property type (Land, Building or Unit) in a month: how many
 * and their total amount.
 */
public class PTMonthlyTransaction {

    private String propertyType;
    private String areaNameEN;
    private String areaNameAR;
    private int count;
    private double amount;

    public String getPropertyType() {
        return propertyType;
    }

    public String getAreaName() {
        return LocalizationUtility.getLocalizableObject(this, "areaName");
    }

    public int getCount() {
        return count;
    }

    public double getAmount() {
        return amount;
    }
}
