/*
 * Drives the maintenance grant journey through its media components on a natively drawn
 * Robolectric screen, so every test begins on the journey's signature screen opened in
 * openService. sign() draws one stroke, ticks the undertaking and sends it, which leads to the
 * location screen; pickOnTheMap then moves that screen's map so the server answers with an
 * address. The receipt test reads the QR code's pixels back through ZXing and taps a centre marker
 * found through StandInMap. The location test searches a place by name and checks the order of the
 * requests the server received. The view-walking helpers return only views that are shown, so
 * screens left behind in the back stack are skipped.
 */
package ae.gov.telvetro.mdubai.microapps.journey.dynamicui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import ae.gov.belvatro.journeyflow.component.map.MapComponent;
import ae.gov.belvatro.journeyflow.component.map.MapFragment;
import ae.gov.belvatro.journeyflow.component.signature.SignatureView;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.internal.StandInMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixdemex.mdubai.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The journey components that take media, drawn from the maintenance grant journey (the
 * replacement server's journeys/maintenance_grant.json), opened from the main screen through
 * ServicesManager: a signature drawn on its screen reaches the server as a PNG image, which the
 * server requires before it moves on; the home's location picked on the next screen's map reaches
 * the server ("latitude;longitude;address"), the last screen naming it by its address; the
 * receipt's QR code holds the reference it was given and its map the service centres, a tapped one
 * showing its details.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JourneyMediaComponentsTest extends JourneyTestBase {

    @Before
    public void openService() throws Exception {
        waitForJourney(SERVICE_TYPE.SERVICE_ID_MAINTENANCE_GRANT);
        openJourney(SERVICE_TYPE.SERVICE_ID_MAINTENANCE_GRANT, "Sign the undertaking");
    }

    @Test
    public void aSignatureDrawnReachesTheServerAsAnImageAndTheReceiptShowsItsQrCode() throws Exception {
        // The unsigned state is checked first, so the "Signed" state asserted later in sign() is
        // known to come from the drawn stroke.
        assertNotNull(find("Not signed yet"));
        sign();
        // pickOnTheMap always waits for one fixed address, whatever place it is given, so a
        // different point here needs that awaited address changed as well.
        pickOnTheMap(new LatLng(25.1972, 55.2796));
        click("Confirm the location");

        waitFor(() -> find("Your signed undertaking was received") != null, "next screen not shown: " + server.received());
        assertNotNull(find("Show this code at the counter"));
        // The code is read from the ImageView's drawable, which must be a BitmapDrawable or the
        // cast throws.
        Bitmap code = ((BitmapDrawable) ((ImageView) activity.getWindow().getDecorView().findViewById(R.id.imageViewQrCode)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // getPixels fills the array row by row with a stride equal to the width, the same packed
        // ARGB layout that RGBLuminanceSource expects.
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // HybridBinarizer turns the luminance into black and white for QRCodeReader; decode throws
        // if no code is found, which fails the test.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        assertEquals("MG-4711", new QRCodeReader().decode(image).getText());

        // The service centres' map: zoomed in, a marker each; a tapped one shows its details.
        MapComponent[] centresMap = new MapComponent[1];
        // A one-element array lets the lambda store what it finds, since a lambda may only capture
        // effectively final locals; the wait ends only when the fragment is shown and its
        // GoogleMap exists.
        waitFor(() -> (centresMap[0] = shown(MapComponent.class)) != null && centresMap[0].getGoogleMap() != null, "centres' map not shown");
        // The camera is moved to zoom 12 around this point before the markers are counted.
        centresMap[0].getGoogleMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(25.18, 55.26), 12f));
        StandInMap[] centres = new StandInMap[1];
        // StandInMap.in is read again on every poll, and the wait ends only at exactly two
        // markers; any other count keeps it waiting until it times out.
        waitFor(() -> (centres[0] = StandInMap.in(centresMap[0].getView())).items(Marker.class).size() == 2, "centres not on the map");
        Marker deira = null;
        for (Marker marker : centres[0].items(Marker.class)) {
            // Latitudes are compared within 1e-6 rather than for equality; if no marker matches,
            // deira stays null and the next assert fails, and if several match, the last one wins.
            if (Math.abs(marker.getPosition().latitude - 25.2532) < 1e-6) deira = marker;
        }
        assertNotNull(deira);
        centres[0].click(deira);
        settle();
        waitFor(() -> find("Deira Centre") != null, "centre's details not shown");
        assertNotNull(find("Port Saeed, Deira, Dubai"));
        assertNotNull(find("7:30 to 19:30"));
    }

    @Test
    public void theLocationPickedOnTheMapReachesTheServerWithItsAddress() throws Exception {
        sign();
        // The confirm button appearing shows that a place was found where the map first stood,
        // before any search.
        waitFor(() -> find("Confirm the location") != null, "no place found at the map's start: " + server.received());
        // A place searched by name: the map moves there, its pin on the place.
        SearchView search = first(activity.getWindow().getDecorView(), SearchView.class);
        // Passing true as the second argument submits the query, firing the SearchView's submit
        // listener just as the keyboard's search key would.
        search.setQuery("Mall of the Emirates", true);
        String address = "1 Sheikh Zayed Road, Al Barsha 1, Dubai";
        waitFor(() -> find(address) != null, "place not found: " + server.received());
        MapFragment map = shown(MapFragment.class);
        // A tolerance of 1e-4 degrees of latitude, roughly 11 m, lets the camera settle near the
        // place without landing on it exactly.
        waitFor(() -> Math.abs(map.getGoogleMap().getCameraPosition().target.latitude - 25.1181) < 1e-4, "map not moved to the place");
        // Where the map stops (its pin on the place) the address is asked again; its answer picks the point.
        waitFor(() -> {
            List<String> received = server.received();
            // Only requests made after the text search count, so the reverse geocoding must happen
            // where the map stopped; if the search is not in the list, indexOf gives -1 and the
            // sublist starts at the first request.
            int asked = received.indexOf("GET /secure/google/maps/1.0.0/api/place/textsearch/json?query=Mall%20of%20the%20Emirates");
            return received.subList(asked + 1, received.size()).stream().anyMatch(r -> r.contains("geocode/json?latlng="));
        }, "no address asked where the map stopped: " + server.received());
        // Twenty rounds of a 10 ms sleep followed by a main-looper idle let work posted after the
        // geocode answer run before the confirm click.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        click("Confirm the location");

        waitFor(() -> findText("We visit the home at ") != null, "next screen not shown: " + server.received());
        // The whole sentence is compared, including the final period, so the address must reach
        // the last screen unchanged.
        assertEquals("We visit the home at " + address + ".", findText("We visit the home at ").getText().toString());
    }

    /** Signs the undertaking and sends it: the location screen follows. */
    private void sign() throws Exception {
        field("Application number").setText("4711");
        click("Add your signature");
        waitFor(() -> find("I undertake to spend the grant on my home's maintenance") != null, "signature screen not shown");

        SignatureView pad = first(activity.getWindow().getDecorView(), SignatureView.class);
        assertNotNull(pad);
        long now = SystemClock.uptimeMillis();
        // One stroke: a touch down at (20,20), a move to (80,60) 40 ms later, and a lift at
        // (140,30) after 80 ms, all sharing the same down time; the events go straight to the pad,
        // not through the window.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, 140, 30, 0));
        // The first CheckBox shown on the screen is taken as the undertaking's box.
        first(activity.getWindow().getDecorView(), CheckBox.class).performClick();
        click("Submit");

        // After Submit, the screen the signature was started from shows the signed state again.
        waitFor(() -> find("Change your signature") != null, "signed state not shown");
        assertNotNull(find("Signed"));
        click("Send");
        waitFor(() -> find("Where is the home?") != null, "location screen not shown: " + server.received());
    }

    /** Pans the location picker's map until its pin stands on the place, and waits for its address. */
    private void pickOnTheMap(LatLng place) throws Exception {
        MapFragment[] map = new MapFragment[1];
        waitFor(() -> (map[0] = shown(MapFragment.class)) != null && map[0].getGoogleMap() != null, "map not shown");
        map[0].getGoogleMap().moveCamera(CameraUpdateFactory.newLatLngZoom(place, 16f));
        waitFor(() -> find("1 Financial Centre Road, Downtown Dubai, Dubai") != null, "address not shown: " + server.received());
    }

    /**
     * Returns the first fragment of the type that is added and whose view is shown, or null if
     * none is, so callers poll it through waitFor; only the activity's own fragments are scanned,
     * not their child fragments.
     */
    private <T extends Fragment> T shown(Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded() && fragment.getView() != null && fragment.getView().isShown()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private TextView findText(String start) {
        return firstText(activity.getWindow().getDecorView(), start);
    }

    /**
     * Searches depth first in child order and matches on a text prefix, so "We visit the home at "
     * finds the full sentence; the search stops at a hidden view, because isShown is false for it
     * and for everything below it.
     */
    private static TextView firstText(View view, String start) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(start)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = firstText(((ViewGroup) view).getChildAt(i), start);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void noSignatureIsRefusedByTheServer() throws Exception {
        // Send is pressed without any signature, so only the server's answer can raise the error.
        click("Send");
        // The static MainScreenService.dialogMessage() is polled until the refusal arrives, and
        // only then is it asserted through the base class's dialogMessage().
        waitFor(() -> "Sign the undertaking as an image".equals(MainScreenService.dialogMessage()), "no error: " + server.received());
        assertEquals("Sign the undertaking as an image", dialogMessage());
    }

    /**
     * Walks the tree the same way as firstText but matches by type; hidden groups are still
     * descended into, yet nothing under them is returned, because isShown is false for their
     * children.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
