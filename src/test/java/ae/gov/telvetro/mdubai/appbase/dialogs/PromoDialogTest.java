/*
 * Tests two promotion dialogs shown on a plain Activity. One test ticks the do-not-show row and
 * then presses Get; it expects the listener to run once, the dialog to close, and that promotion
 * alone to be remembered as shown. The other presses Cancel and expects the cancel listener to run
 * and the dialog to close with nothing remembered.
 */
package ae.gov.telvetro.mdubai.appbase.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ae.gov.telvetro.mdubai.appbase.dialogs.fitnesschallenge.FitnessChallengeDialog;
import ae.gov.telvetro.mdubai.microapps.iftar.IftarDialog;
import ae.gov.telvetro.mdubai.microapps.visasandresidency.ResidencyDialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PromoDialogTest {

    @Test
    public void getWithBoxTickedRunsListenerAndIsNotOfferedAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array serves as a counter that the lambda can change.
        int[] opened = {0};
        IftarDialog dialog = new IftarDialog(activity, v -> opened[0]++);
        dialog.show();
        assertEquals(activity.getString(R.string.iftar_promo_title),
                ((TextView) dialog.findViewById(R.id.promoTitle)).getText().toString());

        // The do-not-show row is ticked before Get, so the choice is already made when Get closes
        // the dialog.
        dialog.findViewById(R.id.layoutDoNotShow).performClick();
        dialog.findViewById(R.id.btnGet).performClick();

        assertEquals(1, opened[0]);
        assertFalse(dialog.isShowing());
        assertTrue(IftarDialog.isShownBefore(activity));
        // Each promotion keeps its own choice.
        assertFalse(ResidencyDialog.Companion.isShownBefore(activity));
    }

    @Test
    public void cancelRunsCancelListenerAndClosesWithoutRemembering() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] cancelled = {false};
        FitnessChallengeDialog dialog = new FitnessChallengeDialog(activity);
        View.OnClickListener onCancel = v -> cancelled[0] = true;
        // This cancel listener is a View.OnClickListener, not the dialog framework's cancel
        // listener.
        dialog.setOnCancelListener(onCancel);
        dialog.show();

        dialog.findViewById(R.id.btnCancel).performClick();

        assertTrue(cancelled[0]);
        assertFalse(dialog.isShowing());
        // Cancel, even with the dialog closed, leaves the promotion to be offered again.
        assertFalse(FitnessChallengeDialog.isShownBefore(activity));
    }
}
