/*
 * Holds a contract account's electricity, water and total amounts due, as read by Gson, and feeds
 * the pie chart with two slices, electricity then water, labelled from string resources in that
 * order.
 */
package ae.gov.telvetro.mdubai.microapps.dewaconsumption.model;

import ae.gov.telvetro.mdubai.appbase.graph.linechart.PieChartModel;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.ixdemex.mdubai.R;

/**
 * A contract account's balance: the electricity and water amounts due, and their total.
 */
public class DCContractAccountBill implements PieChartModel {

    @SerializedName("ElectricityAmount")
    private double amountE;

    @SerializedName("WaterAmount")
    private double amountW;

    @SerializedName("TotalAmount")
    private double total;

    public double getAmountE() {
        return amountE;
    }

    public double getAmountW() {
        return amountW;
    }

    public double getTotal() {
        return total;
    }

    @Override
    public String[] getPieChartLabels(Context context) {
        return new String[]{context.getString(R.string.dc_dewa_electricity), context.getString(R.string.dc_dewa_water)};
    }

    @Override
    public float[] getPieChartValues() {
        // The doubles are narrowed to float for the chart; the total is not drawn, and the slices
        // show its split only as far as the two amounts add up to it.
        return new float[]{(float) amountE, (float) amountW};
    }
}
