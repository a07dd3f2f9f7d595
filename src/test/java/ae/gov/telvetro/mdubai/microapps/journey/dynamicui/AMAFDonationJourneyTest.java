/*
 * Runs the AMAF donation journey on top of JourneyTestBase, whose server, activity and helpers
 * (openJourney, field, find, settle, waitFor) these tests use. The first test enters an amount,
 * moves to the summary and reads each chart's data, colours, axis labels and formatters back from
 * the chart views. The second rebuilds the main tab activity so the promotion dialog appears, then
 * opens the journey from it. waitForService() runs before each test so the service record exists
 * before anything is opened. shown() searches nested fragment managers for a visible journey
 * screen.
 */
package ae.gov.telvetro.mdubai.microapps.journey.dynamicui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ae.gov.belvatro.journeyflow.component.chart.helper.XYMarkerView;
import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.dataaccess.categoriesLogicLayer.CategoriesAccessLayer;
import ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer.ServicesAccessLayer;
import ae.gov.telvetro.mdubai.microapps.donation.AmafDialog;
import ae.gov.telvetro.mdubai.microapps.journey.donation.AMAFDonationJourney;
import ae.gov.telvetro.utils.AppPreferences;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.ixdemex.mdubai.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The AMAF donation journey opened from the main screen through ServicesManager, as the AMAF
 * promotion does: its own journey screen (AMAFDonationJourney, not the generic DynamicUIVC) asks
 * the journey engine for the amaf_donation journey (journeys/amaf_donation.json) and moves on
 * with the amount typed; the summary's pie, bar, horizontal bar, line and chart components hand their values to the charts
 * (the chart component leaves out a line's trailing zero values and shows a point's values in its marker).
 */
@RunWith(RobolectricTestRunner.class)
public class AMAFDonationJourneyTest extends JourneyTestBase {

    @Before
    public void waitForService() throws Exception {
        // Polls until the services data holds the AMAF donation service, putting the requests
        // received in the failure message if it never does.
        waitFor(() -> new ServicesAccessLayer().getServiceWithID(SERVICE_TYPE.SERVICE_ID_AMAF_DONATION.getValue()) != null,
                "service not configured: " + server.received());
    }

    @Test
    public void theDonationJourneyOpensFromTheMainScreenAndMovesOn() throws Exception {
        openJourney(SERVICE_TYPE.SERVICE_ID_AMAF_DONATION, "Donate to AMAF");
        // The journey screen can sit inside nested fragment managers, so shown() searches all of
        // them, starting from the activity's manager.
        assertTrue(shown(activity.getSupportFragmentManager()));

        field("Amount (AED)").setText("150");
        // Clicking Next and then settling lets the journey engine answer before the summary is
        // looked for.
        find("Next").performClick();
        settle();

        waitFor(() -> find("AED 150") != null, "summary not shown: " + server.received());
        assertNotNull(find("Donation"));
        assertNotNull(find("Where donations go"));
        // The first pie chart in the window; its data set has three slices, and index 1 is Health
        // at 25.
        PieDataSet slices = ((PieChart) activity.getWindow().getDecorView().findViewById(R.id.pieChart)).getData().getDataSetByIndex(0);
        assertEquals(3, slices.getEntryCount());
        assertEquals("Health", slices.getEntryForIndex(1).getLabel());
        assertEquals(25f, slices.getEntryForIndex(1).getValue(), 0f);
        // Slices 1 and 0 get different colours, and the same "#2E7D32" is expected again for the
        // Companies bars and the 2026 line.
        assertEquals(Color.parseColor("#2E7D32"), slices.getColor(1));
        assertEquals(Color.parseColor("#1D63A9"), slices.getColor(0));
        // findViewById on the decor view returns the first matching view, so this is the first bar
        // chart: two data sets, the second labelled Companies with 26 at index 1.
        BarChart bars = activity.getWindow().getDecorView().findViewById(R.id.barChart);
        assertEquals(2, bars.getData().getDataSetCount());
        BarDataSet companies = bars.getData().getDataSetByIndex(1);
        assertEquals("Companies", companies.getLabel());
        assertEquals(26f, companies.getEntryForIndex(1).getY(), 0f);
        assertEquals(Color.parseColor("#2E7D32"), companies.getColor());
        // The x-axis labels come from an IndexAxisValueFormatter: three years, in order.
        assertArrayEquals(new String[]{"2024", "2025", "2026"}, ((IndexAxisValueFormatter) bars.getXAxis().getValueFormatter()).getValues());
        // Several charts share the barChart id, so this one is found through its title's parent;
        // it must be the horizontal kind, with a first value of 48.
        BarChart donors = (BarChart) ((ViewGroup) find("Donors by emirate (thousands)").getParent()).findViewById(R.id.barChart);
        assertTrue(donors instanceof HorizontalBarChart);
        assertEquals(48f, donors.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);

        LineChart lines = activity.getWindow().getDecorView().findViewById(R.id.lineChart);
        // The line chart's data is polled for rather than read at once, unlike the pie and bar
        // data above.
        waitFor(() -> lines.getData() != null, "no lines drawn");
        assertEquals(2, lines.getData().getDataSetCount());
        LineDataSet donorsLine = lines.getData().getDataSetByIndex(1);
        assertEquals("2026", donorsLine.getLabel());
        assertEquals(55f, donorsLine.getEntryForIndex(1).getY(), 0f);
        assertEquals(Color.parseColor("#2E7D32"), donorsLine.getColor());
        assertEquals(YAxis.AxisDependency.RIGHT, donorsLine.getAxisDependency());
        assertEquals(YAxis.AxisDependency.LEFT, lines.getData().getDataSetByIndex(0).getAxisDependency());
        assertArrayEquals(new String[]{"Jan", "Feb", "Mar"}, ((IndexAxisValueFormatter) lines.getXAxis().getValueFormatter()).getValues());
        assertEquals("1.5K AED", lines.getAxisLeft().getValueFormatter().getAxisLabel(1500f, lines.getAxisLeft()));
        // The left axis text takes "#1D63A9", the same value as pie slice 0.
        assertEquals(Color.parseColor("#1D63A9"), lines.getAxisLeft().getTextColor());
        assertEquals("55 donors", lines.getAxisRight().getValueFormatter().getAxisLabel(55f, lines.getAxisRight()));

        // This second line chart shares the lineChart id with the one above, so it is found under
        // its own title.
        LineChart week = ((View) find("Donations this week (AED)").getParent()).findViewById(R.id.lineChart);
        waitFor(() -> week.getData() != null, "chart not drawn");
        // The axis has three day labels but the first set holds two entries, the second worth 450.
        assertEquals(2, week.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(450f, week.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0f);
        assertArrayEquals(new String[]{"Sun", "Mon", "Tue"}, ((IndexAxisValueFormatter) week.getXAxis().getValueFormatter()).getValues());
        XYMarkerView marker = (XYMarkerView) week.getMarker();
        // A highlight at x 1, y 450 on data set 0 refreshes the marker; its first text view must
        // then read "450.0 AED", the value with one decimal place.
        marker.refreshContent(week.getData().getDataSetByIndex(0).getEntryForIndex(1), new Highlight(1f, 450f, 0));
        assertEquals("450.0 AED", ((TextView) ((ViewGroup) marker.findViewById(R.id.container)).getChildAt(0)).getText().toString());
    }

    @Test
    public void theServersConfigOffersThePromotionWhichOpensTheJourneyAndTheDonationsCategoryHasIt() throws Exception {
        assertNotNull(new CategoriesAccessLayer().getCategoryByServiceID(SERVICE_TYPE.SERVICE_ID_AMAF_DONATION.getValue()));
        // The main screen started again, the server's config loaded, shows the promotion to a user
        // who has not declined it.
        AppPreferences.getInstance(activity).saveBoolean(AmafDialog.AMAF_DIALOG_KEY, false);
        // A fresh MDubaiTabActivity replaces the inherited one, and settle() lets its config load
        // and the dialog show.
        activity = Robolectric.buildActivity(MDubaiTabActivity.class).setup().get();
        settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AmafDialog);
        // The dialog's btnGet button opens the journey, which is then found by its title.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnGet).performClick();
        waitFor(() -> find("Donate to AMAF") != null, "journey not shown: " + server.received());
        assertTrue(shown(activity.getSupportFragmentManager()));
    }

    private static boolean shown(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            // && binds tighter than ||, so a match is either a visible AMAFDonationJourney at this
            // level or any match found by recursing, depth first, into this fragment's child
            // manager.
            if (fragment instanceof AMAFDonationJourney && fragment.isVisible() || shown(fragment.getChildFragmentManager())) {
                return true;
            }
        }
        // Returns false when no fragment in this manager or any nested one matches, which includes
        // an empty manager.
        return false;
    }
}
