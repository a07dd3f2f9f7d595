/*
 * Checks LookupAdapter with a placeholder. Setting one adds an empty first row, so two lookups
 * give three rows and each entry moves down one position.
 */
package ae.gov.telvetro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;


import java.util.Arrays;

import ae.gov.telvetro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LookupAdapterTest {

    @Test
    public void aPlaceholderIsAnEmptyFirstRowThatShiftsTheEntries() {
        Context context = RuntimeEnvironment.getApplication();
        // getView inflates rows from this context, so the context gets an AppCompat theme first.
        context.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        LookupAdapter<GeneralLookup> adapter = new LookupAdapter<>(context,
                Arrays.asList(new GeneralLookup("M", "Male"), new GeneralLookup("F", "Female")));
        adapter.setPlaceHolderDescription("Select");

        assertEquals(3, adapter.getCount());
        // Row 0 has no item, and row 2 holds the second lookup, "F".
        assertNull(adapter.getItem(0));
        assertEquals("F", adapter.getItem(2).getId());
        FrameLayout parent = new FrameLayout(context);
        // The placeholder row shows the placeholder text in the description label, and row 1 shows
        // the first lookup's description.
        assertEquals("Select", ((TextView) adapter.getView(0, null, parent).findViewById(R.id.lbl_description)).getText().toString());
        assertEquals("Male", ((TextView) adapter.getView(1, null, parent).findViewById(R.id.lbl_description)).getText().toString());
    }
}
