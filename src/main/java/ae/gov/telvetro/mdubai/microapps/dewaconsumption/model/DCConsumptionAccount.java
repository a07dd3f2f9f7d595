/*
 * Holds one billing month's consumption for a line chart: the x value is the short month name and
 * the y value is the consumption. filter keeps readings inside a six-month window for the
 * SIX_MONTHS key and keeps everything for any other key. compareTo sorts readings by billing date.
 * Each derived value reads a fresh Calendar built from billingMonth, so billingMonth must be set
 * first.
 */
package ae.gov.telvetro.mdubai.microapps.dewaconsumption.model;

import ae.gov.telvetro.mdubai.appbase.graph.linechart.LineChartModel;
import ae.gov.telvetro.mdubai.microapps.dewaconsumption.business.DCDewaConsumptionBusiness;
import ae.gov.telvetro.utils.Filterable;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;

/**
 * One month's consumption of a contract account (kWh or imperial gallons); -1 marks a month with
 * no reading. Plotted by month name, ordered by billing month.
 */
public class DCConsumptionAccount implements LineChartModel, Filterable<String, String>, Comparable<DCConsumptionAccount> {

    @SerializedName("BillingMonth")
    private Date billingMonth;

    @SerializedName("Consumption")
    private float consumptionValue;

    public Date getBillingMonth() {
        return billingMonth;
    }

    public void setBillingMonth(Date billingMonth) {
        this.billingMonth = billingMonth;
    }

    public void setConsumptionValue(float consumptionValue) {
        this.consumptionValue = consumptionValue;
    }

    public int getYear() {
        return calendar().get(Calendar.YEAR);
    }

    private Calendar calendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(billingMonth);
        return calendar;
    }

    @Override
    public String getLineChartPlotX() {
        // Month names come from the default locale's DateFormatSymbols, indexed by Calendar.MONTH,
        // which runs from 0 for January.
        return new DateFormatSymbols().getShortMonths()[calendar().get(Calendar.MONTH)];
    }

    @Override
    public float getLineChartPlotY() {
        return consumptionValue;
    }

    /**
     * SIX_MONTHS with "month:year" (the month counted from 0) keeps the six billing months that
     * end with that month.
     */
    @Override
    public boolean filter(String key, String text) {
        // Any key other than SIX_MONTHS keeps every reading.
        if (!DCDewaConsumptionBusiness.DEWA_CONSUMPTION_DURATION.SIX_MONTHS.toString().equals(key)) {
            return true;
        }
        String[] monthYear = text.split(":");
        // Months are counted as year times 12 plus month. For "5:2023" last is 24281: June 2023
        // equals it and is kept, January 2023 (24276) is above 24275 and kept, and December 2022
        // (24275) is dropped. text must hold two integers split by ":", or parsing throws.
        int last = Integer.parseInt(monthYear[1]) * 12 + Integer.parseInt(monthYear[0]);
        int month = getYear() * 12 + calendar().get(Calendar.MONTH);
        return month <= last && month > last - 6;
    }

    @Override
    public int compareTo(DCConsumptionAccount other) {
        // Ascending by billing date; both dates must be non-null.
        return billingMonth.compareTo(other.billingMonth);
    }
}
