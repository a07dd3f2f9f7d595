/*
 * Robolectric tests of BookATaxiVC pushed onto the main activity held by a MainScreenService
 * instance, which also owns the stub server. start signs in to mpay, caches a customer with a
 * mobile number and email, grants location permissions and places the device; stop clears the
 * cached customer and stops the service. The helpers pick rows by their textViewName from the
 * places list that both the pickup and destination fields fill, laying that list out at a fixed
 * size each time so its rows exist. The tests follow one booking through to its cancellation, stop
 * the server during a trip to see the no-connection error, and choose a place that the screen
 * refuses, reading the map through StandInMap and the server's request log.
 */
package ae.gov.telvetro.mdubai.microapps.bookataxi;

import static ae.gov.telvetro.mdubai.appbase.MainScreenService.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.mpay.model.registration.Customer;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.internal.StandInMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.ixdemex.mdubai.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/**
 * Book a taxi, shown on the main screen for a signed-in customer at the Mall of the Emirates:
 * pickup at the current location, the destination found by name, the route drawn and the vehicle
 * types offered, the taxi booked and its driver shown, then the booking cancelled; a booking
 * status that fails while the taxi is on its way is shown; a destination outside Dubai is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class BookATaxiVCTest {

    /**
     * Created fresh for each test; its server and activity fields are used by every test and
     * helper.
     */
    private MainScreenService main;

    @Before
    public void start() throws Exception {
        main = new MainScreenService();
        MainScreenService.mpaySignIn(main.server);
        // The cached customer is set before any screen opens, and stop sets it back to null.
        Customer customer = new Customer();
        customer.setMobileNumber("971501234567");
        customer.setEmailAddress("test.user@example.ae");
        CacheManager.INSTANCE.setCustomer(customer);
        // The location permissions are granted and the device placed before the screen opens, so
        // the current-location row can be offered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainScreenService.placeDeviceAt(25.1181, 55.2006);
    }

    @After
    public void stop() {
        // The customer is cleared before stopping, so a later test does not start with it.
        CacheManager.INSTANCE.setCustomer(null);
        main.stop();
    }

    private BookATaxiVC open() throws InterruptedException {
        // Pushes a new BookATaxiVC with true as the second argument, then returns it once
        // main.shown finds it on the activity.
        main.activity.pushFragment(new BookATaxiVC(), true);
        return main.shown(BookATaxiVC.class);
    }

    /** The row of the places list that shows that text, once laid out; null if none. */
    private static View row(RecyclerView list, String text) {
        // Lays the list out at 1080 by 1600 on every call so the adapter's rows are created before
        // they are searched. Rows without textViewName are skipped, and the first row whose name
        // equals the text is returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.textViewName);
            if (name != null && text.equals(name.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    /** Types a destination and picks the place found for it. */
    private void chooseDestination(View screen, String typed, String found) throws InterruptedException {
        EditText destination = screen.findViewById(R.id.editTextDestination);
        // Both fields fill the same recyclerView with places, so the destination must take focus
        // before the typed text lists its matches.
        assertTrue(destination.requestFocus());
        destination.setText(typed);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> row(list, found) != null, found + " not found: " + main.server.received());
        // row is called again after the wait, so the view clicked comes from the latest layout.
        row(list, found).performClick();
    }

    @Test
    public void aTaxiIsBookedFromHereToAPlaceFoundByNameAndCancelled() throws Exception {
        BookATaxiVC taxi = open();
        View screen = taxi.getView();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        EditText pickup = screen.findViewById(R.id.editTextStartPoint);
        assertTrue(pickup.requestFocus());
        // Home, saved in the journey planner, is offered beside the current location.
        waitFor(() -> row(list, "Get me home") != null, "home not offered: " + main.server.received());
        // The row is labelled "Your current location", but choosing it fills the pickup field with
        // "Current location".
        row(list, "Your current location").performClick();
        waitFor(() -> "Current location".equals(pickup.getText().toString()), "pickup not set: " + main.server.received());

        chooseDestination(screen, "dubai mall", "The Dubai Mall, Downtown Dubai");
        View fleets = screen.findViewById(R.id.layout_fleet);
        waitFor(() -> fleets.getVisibility() == View.VISIBLE, "no vehicle types: " + main.server.received());
        RecyclerView types = screen.findViewById(R.id.recyclerViewFleets);
        // Two vehicle types are offered for this trip.
        assertEquals(2, types.getAdapter().getItemCount());
        waitFor(() -> StandInMap.in(screen).items(Polyline.class).size() == 1, "no route drawn");
        // The road from Al Barsha to Downtown: Sheikh Zayed Road's interchanges.
        assertEquals(7, StandInMap.in(screen).items(Polyline.class).get(0).getPoints().size());

        // Requesting shows the chosen type, Sedan, with an instructions field; confirming then
        // sends the booking POST checked below.
        screen.findViewById(R.id.btn_request_taxi).performClick();
        assertEquals("Sedan", ((TextView) screen.findViewById(R.id.txtViewType)).getText().toString());
        ((EditText) screen.findViewById(R.id.editTextInstructions)).setText("Entrance 2");
        screen.findViewById(R.id.btn_confirm_request_taxi).performClick();
        TextView driver = screen.findViewById(R.id.textViewDriverName);
        // The driver line joins the name and the phone number with a comma.
        waitFor(() -> "Driver Imran Qureshi, 971501110001".equals(driver.getText().toString()), "no driver: " + main.server.received());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_driver).getVisibility());
        // The taxi the server sent: its make and plate, as the booking status gives them.
        assertEquals("Toyota Camry, plate M24396", ((TextView) screen.findViewById(R.id.textViewVehicle)).getText().toString());
        assertEquals("Your taxi is on its way", taxi.getTitle());
        assertTrue(main.server.received().contains("POST /secure/rta/bookataxi/1.0.0/bookings"));

        // Cancelling is reached by calling onOptionsItemSelected with a menu item whose id is
        // ae.gov.telvetro's R.id.text; the idle lets the confirm dialog show before its positive
        // button is pressed.
        taxi.onOptionsItemSelected(new RoboMenuItem(ae.gov.telvetro.R.id.text));
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A cancelled booking hides the driver panel, sets the title back to Book a Taxi and sends
        // a DELETE for booking 500001.
        waitFor(() -> screen.findViewById(R.id.layout_driver).getVisibility() == View.GONE, "not cancelled: " + main.server.received());
        assertEquals("Book a Taxi", taxi.getTitle());
        assertTrue(main.server.received().contains("DELETE /secure/rta/bookataxi/1.0.0/bookings/500001"));
    }

    @Test
    public void aBookingStatusThatFailsOnTheWayIsShown() throws Exception {
        View screen = open().getView();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        EditText pickup = screen.findViewById(R.id.editTextStartPoint);
        assertTrue(pickup.requestFocus());
        // Only the current-location row is awaited here; the home row is not checked.
        waitFor(() -> row(list, "Your current location") != null, "current location not offered");
        row(list, "Your current location").performClick();
        waitFor(() -> "Current location".equals(pickup.getText().toString()), "pickup not set: " + main.server.received());
        chooseDestination(screen, "dubai mall", "The Dubai Mall, Downtown Dubai");
        waitFor(() -> screen.findViewById(R.id.layout_fleet).getVisibility() == View.VISIBLE, "no vehicle types: " + main.server.received());
        screen.findViewById(R.id.btn_request_taxi).performClick();
        screen.findViewById(R.id.btn_confirm_request_taxi).performClick();
        TextView driver = screen.findViewById(R.id.textViewDriverName);
        waitFor(() -> "Driver Imran Qureshi, 971501110001".equals(driver.getText().toString()), "no driver: " + main.server.received());
        // Where the route's pins were, the user's pin and the taxi on its way to it.
        waitFor(() -> StandInMap.in(screen).items(Marker.class).size() == 2, "no taxi on its way: " + main.server.received());

        // The server goes away before the taxi arrives: the status asked then fails.
        MainScreenService.stop(main.server);
        // waitFor's last argument limits this wait to one second for the next status request to
        // fail and its dialog to show the no-internet message.
        waitFor(() -> MainScreenService.dialogMessage() != null, "no error shown", Duration.ofSeconds(1));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.err_no_internet_connection), MainScreenService.dialogMessage());
    }

    @Test
    public void aDestinationOutsideDubaiIsRefused() throws Exception {
        View screen = open().getView();
        // The search finds City Centre Sharjah, but choosing it shows an alert instead of the
        // vehicle types.
        chooseDestination(screen, "sharjah", "City Centre Sharjah, Al Qasimia");
        // The latest dialog has to be an AlertDialog that is still showing before its message is
        // read.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), "no alert");
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Taxi booking is not available at this place", message.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.layout_fleet).getVisibility());
    }
}
