/*
 * Two Robolectric tests build ParentSchoolContractDialog on a bare activity, click its views by
 * id, and then check the listener, whether the dialog is still showing, and what the static
 * isShownBefore reports for that activity. One ticks the do-not-show box and then presses Get; the
 * other presses Cancel with the box unticked.
 */
package ae.gov.telvetro.mdubai.microapps.khda;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixdemex.mdubai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParentSchoolContractDialogTest {

    @Test
    public void getWithBoxTickedRunsListenerAndRemembersChoice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambda set a flag the test can read, because a lambda may
        // capture only effectively final locals.
        boolean[] listenerRan = {false};
        ParentSchoolContractDialog dialog = new ParentSchoolContractDialog(activity, v -> listenerRan[0] = true);
        dialog.show();

        dialog.findViewById(R.id.layoutDoNotShow).performClick();
        dialog.findViewById(R.id.btnGet).performClick();

        assertTrue(listenerRan[0]);
        assertFalse(dialog.isShowing());
        assertTrue(ParentSchoolContractDialog.isShownBefore(activity));
    }

    @Test
    public void cancelWithBoxUntickedIsNotRemembered() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ParentSchoolContractDialog dialog = new ParentSchoolContractDialog(activity, null);
        dialog.show();

        dialog.findViewById(R.id.btnCancel).performClick();

        assertFalse(dialog.isShowing());
        assertFalse(ParentSchoolContractDialog.isShownBefore(activity));
    }
}
