package ae.gov.telvetro.mdubai.microapps.propertytransactions.response;

import ae.gov.telvetro.mdubai.appbase.graph.linechart.BarChartModel;
import ae.gov.telvetro.mdubai.appbase.graph.linechart.LineChartModel;
import ae.gov.telvetro.mdubai.appbase.graph.linechart.PieChartModel;
import ae.gov.telvetro.mdubai.microapps.propertytransactions.model.PTMonthlyTransaction;
import ae.gov.telvetro.utils.LocalizationUtility;

import android.content.Context;

import com.ixdemex.mdubai.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The transactions of one procedure in one month (1 to 12) of a year, by area and property type,
 * with the month's totals for land, buildings and units. On the charts a month is a point of the
 * line (its number of transactions), and its counts and amounts add to the pie's slices and the
 * bars. Months sort in time order.
 */
public class PTMonthlyTransactionsResponse implements Comparable<PTMonthlyTransactionsResponse>,
        LineChartModel, PieChartModel, BarChartModel {

    private int year;
    private int month;
    private List<PTMonthlyTransaction> transactions;
    private double totalLandCount;
    private double totalBuildingCount;
    private double totalUnitCount;
    private double totalLandAmount;
    private double totalBuildingAmount;
    private double totalUnitAmount;

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public List<PTMonthlyTransaction> getTransactions() {
        return transactions == null ? new ArrayList<>() : transactions;
    }

    public double getTotalLandCount() {
        return totalLandCount;
    }

    public double getTotalBuildingCount() {
        return totalBuildingCount;
    }

    public double getTotalUnitCount() {
        return totalUnitCount;
    }

    public double getTotalLandAmount() {
        return totalLandAmount;
    }

    public double getTotalBuildingAmount() {
        return totalBuildingAmount;
    }

    public double getTotalUnitAmount() {
        return totalUnitAmount;
    }

    @Override
    public int compareTo(PTMonthlyTransactionsResponse other) {
        return Integer.compare(year * 12 + month, other.year * 12 + other.month);
    }

    /**
     * The month as "MMM yyyy" in the app's language.
     */
    @Override
    public String getLineChartPlotX() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        Locale locale = LocalizationUtility.isArabic() ? new Locale("ar") : Locale.ENGLISH;
        return new SimpleDateFormat("MMM yyyy", locale).format(calendar.getTime());
    }

    /**
     * The month's number of transactions.
     */
    @Override
    public float getLineChartPlotY() {
        return (float) (totalLandCount + totalBuildingCount + totalUnitCount);
    }

    @Override
    public String[] getPieChartLabels(Context context) {
        return propertyTypes(context);
    }

    @Override
    public float[] getPieChartValues() {
        return new float[]{(float) totalLandCount, (float) totalBuildingCount, (float) totalUnitCount};
    }

    @Override
    public String[] getBarChartLabels(Context context) {
        return propertyTypes(context);
    }

    @Override
    public float[] getBarChartValues() {
        return new float[]{(float) totalLandAmount, (float) totalBuildingAmount, (float) totalUnitAmount};
    }

    private static String[] propertyTypes(Context context) {
        return new String[]{context.getString(R.string.pt_land), context.getString(R.string.pt_building),
                context.getString(R.string.pt_unit)};
    }
}
