/*
 * Checks the app's alert helper on a bare AppCompatActivity. One test reads the shown dialog's
 * message and buttons and clicks OK; the other toggles the static quiet-on-failure flag around two
 * failure reports. The flag is static, so the tear-down clears it for the next test.
 */
package ae.gov.telvetro.mdubai.customviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MDubaiAlertViewTest {

    @After
    public void tearDown() {
        // The flag is static and would otherwise keep later tests from seeing failure alerts.
        MDubaiAlertView.setIsQuietOnFailure(false);
    }

    private AppCompatActivity activity() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Applies the app theme so the app's dialogs can be built from its attributes.
        activity.setTheme(R.style.AppTheme);
        return activity;
    }

    @Test
    public void alertShowsMessageAndOkRunsAction() {
        AppCompatActivity activity = activity();
        // A one-element array, so the lambda can record that it ran.
        boolean[] ran = {false};
        MDubaiAlertView.showAlertWithMessage(activity, true, (dialog, which) -> ran[0] = true, "Delete the card?");

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Delete the card?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work that the click posted, so the action has run and the dialog has closed.
        ShadowLooper.idleMainLooper();
        assertTrue(ran[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void quietScreenGetsNoFailureAlert() {
        AppCompatActivity activity = activity();
        MDubaiAlertView.setIsQuietOnFailure(true);
        MDubaiAlertView.handleAlertException(activity, new Exception("Server down"));
        // With the flag set, no dialog is shown at all.
        assertNull(ShadowDialog.getLatestDialog());

        MDubaiAlertView.setIsQuietOnFailure(false);
        MDubaiAlertView.handleAlertException(activity, new Exception("Server down"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // With the flag cleared, the same exception is shown, with its message as the alert text.
        assertEquals("Server down", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
