/*
 * Checks which message SDGResponseError.handleError puts in an alert dialog for three failures: an
 * HTTP error with a JSON body, a connection failure and an app exception. It also checks that a
 * message handler overrides that message. shownMessage reads the latest dialog through its
 * Robolectric shadow, so each assertion sees the dialog from the handleError call just before it.
 */
package ae.gov.telvetro.network.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ae.gov.telvetro.network.exception.custom_exceptions.PaymentException;

import android.app.Activity;
import android.app.AlertDialog;

import com.ixdemex.mdubai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.ConnectException;

/**
 * The text that handleError shows for each kind of failure.
 */
@RunWith(RobolectricTestRunner.class)
public class SDGResponseErrorTest {

    /**
     * A set-up activity is used as the host for the dialogs that handleError shows.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private String shownMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return org.robolectric.Shadows.shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void serverMessageOfAnErrorAnswerIsShown() {
        SDGResponseError error = new SDGResponseError(400, new Throwable("Bad Request"));
        // The body is JSON, and its message field becomes both the dialog text and the
        // description.
        error.setErrorMessage("{\"message\":\"The nickname is taken\"}");
        error.handleError(activity);
        assertEquals("The nickname is taken", shownMessage());
        assertEquals("The nickname is taken", error.getDescription());
    }

    @Test
    public void networkFailureShowsTheConnectionText() {
        // A ConnectException maps to the no-internet string resource, read from the same activity
        // for the comparison.
        new SDGResponseError(new ConnectException("refused")).handleError(activity);
        assertEquals(activity.getString(R.string.err_no_internet_connection), shownMessage());
    }

    @Test
    public void appExceptionAndMessageHandlerTakePrecedence() {
        // The second argument, "Payment Failed", is what the dialog shows, not the wrapped cause's
        // "declined".
        PaymentException exception = new PaymentException(new Throwable("declined"), "Payment Failed");
        SDGResponseError error = new SDGResponseError(exception);
        assertSame(exception, error.getBaseException());
        error.handleError(activity);
        assertEquals("Payment Failed", shownMessage());
        // The text the handler returns replaces the exception's message.
        error.handleError(activity, () -> "Try again later");
        assertEquals("Try again later", shownMessage());
    }

    @Test
    public void unauthorizedAndServerErrorsAreRecognised() {
        // Only the status codes matter here, since the throwables carry no message.
        assertTrue(new SDGResponseError(401, new Throwable()).isUnauthorized());
        assertTrue(new SDGResponseError(500, new Throwable()).isInternalServerError());
    }
}
