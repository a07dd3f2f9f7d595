/*
 * Drives the mParking screen end to end under Robolectric against a StubServer that
 * MainScreenService starts for each test. start sets the wallet key, a wallet customer, the
 * location permissions and the device position before the main screen is created. stop undoes the
 * static changes so later tests see the app's own state. Each test opens the screen through
 * ServicesManager and waits for server-fed lists with waitFor. Each RecyclerView is laid out by
 * hand through row so its holders exist before they are read or clicked.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.belvatro.librarypayment.payment.PaymentControllerActivity;
import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.payment.PaymentsUtil;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * mParking opened from the main screen through ServicesManager, for a signed-in customer in Al
 * Barsha: the zones near the user are offered, the nearest is chosen with a duration of its tariff
 * and the saved vehicle, the ticket is paid through the wallet (approved by the test) and then
 * listed as active; a typed zone that does not exist is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class MParkingVC2Test {

    private StubServer server;
    private MDubaiTabActivity activity;
    private String walletKey;

    @Before
    public void start() throws Exception {
        server = MainScreenService.serve();
        // The app hides its wallet keys (empty here); the test gives the parking one.
        walletKey = MDubaiUrls.MWALLET_MPARKING_KEY;
        MDubaiUrls.MWALLET_MPARKING_KEY = "MPARKING";
        // The wallet customer is set on the server before mainScreen, so the screen is created
        // with it already in place.
        MainScreenService.walletCustomer(server);
        // Both location permissions are granted and the position is fixed in Al Barsha before the
        // screen is created; the zones offered are the ones near this point, 365C and 373A in the
        // first test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainScreenService.placeDeviceAt(25.1140, 55.2010);
        activity = MainScreenService.mainScreen();
    }

    @After
    public void stop() {
        // MWALLET_MPARKING_KEY is a static field: restoring the value saved in start keeps the
        // test's key out of other tests, and the cached customer is cleared for the same reason.
        MDubaiUrls.MWALLET_MPARKING_KEY = walletKey;
        CacheManager.INSTANCE.setCustomer(null);
        MainScreenService.stop(server);
    }

    /**
     * Each caller builds its message before the wait starts, so the server.received() log it
     * carries is the one from before the wait, not from the moment it fails.
     */
    private static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        MainScreenService.waitFor(condition, what, Duration.ofMillis(50));
    }

    private View open(SERVICE_TYPE service) throws InterruptedException {
        ServicesManager.showControllerForService(service, activity, "test");
        // The fragment appears only after the main looper runs its transaction, so it is polled
        // for; the view returned is that of the first MParkingVC2 found.
        waitFor(() -> MainScreenService.find(activity.getSupportFragmentManager(), MParkingVC2.class) != null, "mParking not shown");
        return MainScreenService.find(activity.getSupportFragmentManager(), MParkingVC2.class).getView();
    }

    /** The row of a horizontal list, once laid out. */
    private static View row(View screen, int list, int position) {
        RecyclerView recycler = screen.findViewById(list);
        // RecyclerView creates view holders only when laid out, so the list is measured at 2000
        // wide by at most 400 high and laid out first; a position that does not fit has no holder,
        // and findViewHolderForAdapterPosition then returns null.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        recycler.layout(0, 0, 2000, 400);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(View screen, int list) {
        RecyclerView recycler = screen.findViewById(list);
        // Before the adapter is set the count is -1, so a wait for a given count keeps polling.
        return recycler.getAdapter() == null ? -1 : recycler.getAdapter().getItemCount();
    }

    @Test
    public void aTicketForTheNearestZoneIsPaidAndListedAsActive() throws Exception {
        View screen = open(SERVICE_TYPE.SERVICE_ID_MPARKING_V2);
        // 365C and 373A are near; the last row takes a typed zone.
        waitFor(() -> count(screen, R.id.recyclerViewZones) == 3, "zones not listed: " + server.received());
        // Rows are read in adapter order: position 0 is the nearest zone, 365C in Al Barsha 1.
        assertEquals("365C", ((TextView) row(screen, R.id.recyclerViewZones, 0).findViewById(R.id.textViewZoneNumber)).getText().toString());
        assertEquals("Al Barsha 1", ((TextView) row(screen, R.id.recyclerViewZones, 0).findViewById(R.id.textViewAreaName)).getText().toString());
        // Clicking the zone asks for its tariff; the hour list becomes visible once the tariff has
        // been answered.
        row(screen, R.id.recyclerViewZones, 0).performClick();

        waitFor(() -> screen.findViewById(R.id.recyclerViewHours).getVisibility() == View.VISIBLE, "no tariff: " + server.received());
        assertEquals(4, count(screen, R.id.recyclerViewHours));
        // Of the four durations, position 1 is chosen by clicking its mainContainer; once the
        // looper has run, that row shows AED 4, the amount charged later.
        row(screen, R.id.recyclerViewHours, 1).findViewById(R.id.mainContainer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("AED 4", ((TextView) row(screen, R.id.recyclerViewHours, 1).findViewById(R.id.textViewParkingAmount)).getText().toString());

        waitFor(() -> screen.findViewById(R.id.recyclerViewVehicles).getVisibility() == View.VISIBLE, "no vehicles: " + server.received());
        assertEquals("12345", ((TextView) row(screen, R.id.recyclerViewVehicles, 0).findViewById(R.id.textViewPlateNumber)).getText().toString());
        // Pay stays disabled until a vehicle is chosen; choosing plate 12345 fills in the mobile
        // number and enables it.
        assertFalse(screen.findViewById(R.id.buttonPay).isEnabled());
        row(screen, R.id.recyclerViewVehicles, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("971501234567", ((EditText) screen.findViewById(R.id.editTextMobile)).getText().toString());
        assertTrue(screen.findViewById(R.id.buttonPay).isEnabled());

        // The server approves the charge, so the payment screen reaches its done button.
        server.payments().setApproving(true);
        screen.findViewById(R.id.buttonPay).performClick();
        // Pay starts the payment controller for a result with PaymentsUtil.PAYMENT_REQUEST_CODE;
        // getNextStartedActivityForResult takes it off the shadow's queue.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null, "no payment: " + server.received());
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PaymentsUtil.PAYMENT_REQUEST_CODE, started.requestCode);
        // MainScreenService.cardOffered builds the payment screen from that intent; it shows the
        // tariff's AED 4 with two decimals, AED 4.00.
        PaymentControllerActivity payment = MainScreenService.cardOffered(started.intent);
        assertEquals("Pay AED 4.00", ((TextView) payment.findViewById(ae.belvatro.librarypayment.R.id.textViewPayAmount)).getText().toString());
        payment.findViewById(ae.belvatro.librarypayment.R.id.buttonConfirm).performClick();
        waitFor(() -> payment.findViewById(ae.belvatro.librarypayment.R.id.buttonDone) != null, "not paid: " + server.received());
        payment.findViewById(ae.belvatro.librarypayment.R.id.buttonDone).performClick();
        // The server records the charge under the MPARKING key set in start, for 4.0.
        List<JsonObject> charges = server.payments().charges();
        assertEquals("MPARKING", charges.get(0).get("service").getAsString());
        assertEquals(4.0, charges.get(0).get("amount").getAsDouble(), 0.001);

        // Robolectric does not deliver the result by itself: the payment screen's result code and
        // intent are passed back to the tab activity, and only then does the screen list the
        // ticket.
        shadowOf(activity).receiveResult(started.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        ViewGroup active = screen.findViewById(R.id.layoutActiveTickets);
        waitFor(() -> active.getChildCount() == 1, "no active ticket: " + server.received());
        // The text is compared only up to "until ", so the end time is left unchecked.
        assertTrue(((TextView) active.getChildAt(0)).getText().toString().startsWith("Zone 365C, plate 12345, until "));
        ViewGroup history = screen.findViewById(R.id.layoutHistory);
        waitFor(() -> history.getChildCount() == 1, "no history");
        // The same ticket appears in the history, with ACTIVE at the end of its text.
        assertTrue(((TextView) history.getChildAt(0)).getText().toString().endsWith(", ACTIVE"));
    }

    @Test
    public void aTypedZoneThatDoesNotExistIsRefused() throws Exception {
        // Through the old mParking entry (service 1098), which opens the same screen.
        View screen = open(SERVICE_TYPE.SERVICE_ID_MPARKING);
        // The old entry lists the same three zones, the typed-zone row last.
        waitFor(() -> count(screen, R.id.recyclerViewZones) == 3, "zones not listed: " + server.received());
        View decor = activity.getWindow().getDecorView();
        // The whole window is laid out at 1080 by 1920 before a box of the typed-zone row is asked
        // to take focus; requestFocus must return true.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        View typed = row(screen, R.id.recyclerViewZones, 2);
        // Focusing a box selects the typed-zone row.
        assertTrue(typed.findViewById(R.id.editTextZoneNo1).requestFocus());
        // Running the looper lets the selection take effect; the row is fetched again afterwards,
        // since selecting it can rebind it to another view.
        shadowOf(Looper.getMainLooper()).idle();
        View entry = row(screen, R.id.recyclerViewZones, 2);
        ((EditText) entry.findViewById(R.id.editTextZoneNo1)).setText("9");
        ((EditText) entry.findViewById(R.id.editTextZoneNo2)).setText("9");
        ((EditText) entry.findViewById(R.id.editTextZoneNo3)).setText("9");
        ((EditText) entry.findViewById(R.id.editTextZoneNo4)).setText("z");
        ((EditText) entry.findViewById(R.id.editTextZoneNo4)).onEditorAction(EditorInfo.IME_ACTION_NEXT);
        // Leaving the fourth box with IME_ACTION_NEXT after typing 9, 9, 9 and z sends the typed
        // zone to getZoneTariff; the test waits for that POST in the server log.
        waitFor(() -> server.received().contains("POST /secure/rta/smartservices/1.0.0/getZoneTariff"), "no tariff asked: " + server.received());
        // The server finds no such zone: the typed row shows its error, no hours are offered and
        // pay stays disabled.
        waitFor(() -> row(screen, R.id.recyclerViewZones, 2).findViewById(R.id.textViewParkingError).getVisibility() == View.VISIBLE, "no error shown");
        assertEquals(View.GONE, screen.findViewById(R.id.recyclerViewHours).getVisibility());
        assertFalse(screen.findViewById(R.id.buttonPay).isEnabled());
    }
}
