/*
 * Robolectric test of the emergency-numbers screen opened through MainScreenService. Rows of its
 * two RecyclerViews are laid out and read. One row is tapped to check the dial intent, and the
 * second list's more-information views are checked for visibility and for the dialog they open.
 */
package ae.gov.telvetro.mdubai.microapps.emergency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The emergency numbers opened from the main screen: a row dials its own number, and only Al
 * Ameen's row offers more information.
 */
@RunWith(RobolectricTestRunner.class)
public class EmergencyCallVCTest {

    private MainScreenService main;

    @Before
    public void start() throws Exception {
        main = new MainScreenService();
    }

    @After
    public void stop() {
        main.stop();
    }

    /**
     * RecyclerView binds view holders only during layout, and findViewHolderForAdapterPosition
     * returns null for positions not laid out. The requested row must therefore fit in the
     * 1600-pixel height.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aRowDialsItsNumberAndAlAmeenExplainsItself() throws Exception {
        View screen = main.open(SERVICE_TYPE.SERVICE_ID_EMERGENCYCALL, EmergencyCallVC.class).getView();
        RecyclerView emergency = screen.findViewById(R.id.recyclerViewEmergency);
        RecyclerView other = screen.findViewById(R.id.recyclerViewNonEmergency);
        assertEquals(4, emergency.getAdapter().getItemCount());

        View fire = row(emergency, 2);
        assertEquals("Fire", ((TextView) fire.findViewById(R.id.textViewTitle)).getText().toString());
        fire.performClick();
        // ACTION_DIAL opens the dialer with the number filled in without placing a call. It is
        // started with startActivity, not for result.
        Intent dial = shadowOf(main.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:997", dial.getDataString());

        // Row 0 hides its more-information view while row 1 shows it, so the view is turned on per
        // row.
        assertEquals(View.GONE, row(other, 0).findViewById(R.id.moreinfo_layout).getVisibility());
        View alAmeen = row(other, 1).findViewById(R.id.moreinfo_layout);
        assertEquals(View.VISIBLE, alAmeen.getVisibility());
        alAmeen.performClick();
        // The click posts the dialog, so the looper is idled before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("Al Ameen takes reports"));
    }
}
