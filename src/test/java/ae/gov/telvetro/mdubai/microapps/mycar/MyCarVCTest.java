package ae.gov.telvetro.mdubai.microapps.mycar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.customviews.LookupSearchVC;
import ae.gov.telvetro.mdubai.microapps.mycar.model.CarAgency;
import ae.gov.telvetro.model.InfoCellBO;
import ae.gov.telvetro.mpay.service.MpaySessionManager;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * My car opened from the main screen through ServicesManager, for a signed-in customer: the saved
 * vehicles are listed, a vehicle is added by its plate and traffic file (linked to DP fines and
 * saved), its details shown and the agencies of its brand listed; a saved vehicle is verified by its traffic file. A traffic file
 * that is not the plate's is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCarVCTest {

    private MainScreenService main;

    @Before
    public void start() throws Exception {
        main = new MainScreenService();
        JsonObject tokens = main.server.passwordSignIn("test.user@example.ae", "Passw0rd!");
        MpaySessionManager.Companion.getInstance().setJwtToken(tokens.get("id_token").getAsString());
        MpaySessionManager.Companion.getInstance().setNetworkToken(tokens.get("access_token").getAsString());
    }

    @After
    public void stop() {
        main.stop();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The vehicle row of the list that shows that plate number, once laid out; null if none. */
    private static View row(View screen, String plate) {
        View list = screen.findViewById(R.id.listView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2400);
        return find(list, plate);
    }

    private static View find(View view, String plate) {
        if (view.getId() == R.id.swipe) {
            TextView number = view.findViewById(R.id.textViewPlateNumber);
            return plate.equals(number.getText().toString()) ? view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), plate);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    private void choose(int picker, View screen, String value) throws InterruptedException {
        click(screen.findViewById(picker));
        LookupSearchVC search = main.shown(LookupSearchVC.class);
        ListView options = search.getView().findViewById(R.id.listViewLookup);
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if (value.equals(options.getAdapter().getItem(i))) {
                options.performItemClick(null, i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Opens "add a vehicle" and fills in a Dubai A plate and the traffic file. */
    private View addVehicle(View list, String plate, String trafficFile) throws InterruptedException {
        click(list.findViewById(R.id.buttonAdd));
        AddVehicleVC add = main.shown(AddVehicleVC.class);
        View form = add.getView();
        MainScreenService.waitFor(() -> "Private".equals(text(form, R.id.radioButton2)), "plate lookups not loaded: " + main.server.received());
        choose(R.id.plateSourceView, form, "Dubai");
        choose(R.id.plateCodeView, main.shown(AddVehicleVC.class).getView(), "A");
        int[] boxes = {R.id.editTextCode2, R.id.editTextCode3, R.id.editTextCode4, R.id.editTextCode5, R.id.editTextCode6};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) form.findViewById(boxes[i])).setText(plate.substring(i, i + 1));
        }
        ((EditText) form.findViewById(R.id.editTextTrafficFile)).setText(trafficFile);
        assertEquals("Dubai", text(form, R.id.textViewPlateSourceValue));
        assertEquals("A", text(form, R.id.textViewPlateCodeValue));
        click(form.findViewById(R.id.buttonAddVehicle));
        return form;
    }

    @Test
    public void aVehicleIsAddedByItsTrafficFileAndItsDetailsShown() throws Exception {
        View list = main.open(SERVICE_TYPE.SERVICE_ID_MYCAR, MyCarVC.class).getView();
        // The saved vehicle is not verified yet.
        MainScreenService.waitFor(() -> row(list, "12345") != null, "saved vehicle not listed: " + main.server.received());
        assertEquals("Please verify this vehicle", text(row(list, "12345"), R.id.textViewCarName));

        addVehicle(list, "88887", "10091991");
        MainScreenService.waitFor(() -> main.server.received().contains("POST /secure/dsg/userdata/5.0.0/userdata"),
                "vehicle not saved: " + main.server.received());
        assertTrue(main.server.received().contains("POST /secure/dsg/mpaysubscription/5.0.0/subscription/subscribe"));
        main.shown(MyCarVC.class);
        MainScreenService.waitFor(() -> row(list, "88887") != null, "added vehicle not listed");
        View added = row(list, "88887");
        assertEquals("HONDA CIVIC", text(added, R.id.textViewCarName));
        assertEquals("Expires 27/01/2027", text(added, R.id.textViewCarExpiry));
        assertEquals("No fines", text(added, R.id.buttonLeft));

        click(added);
        assertEquals(View.VISIBLE, added.findViewById(R.id.layout_detail).getVisibility());
        assertEquals("Details and actions", text(added, R.id.buttonRight));
        click(added.findViewById(R.id.buttonRight));
        VehicleInfoVC info = main.shown(VehicleInfoVC.class);
        ExpandableListView details = info.getView().findViewById(R.id.listView);
        assertEquals("Owner", ((InfoCellBO) details.getExpandableListAdapter().getChild(0, 0)).getTitle());
        assertEquals("SAMI AHMED ALI HASSAN", ((InfoCellBO) details.getExpandableListAdapter().getChild(0, 0)).getDescription());
        assertEquals("2014 HONDA CIVIC", ((InfoCellBO) details.getExpandableListAdapter().getChild(0, 1)).getDescription());

        // Schedule maintenance: the agencies of the brand.
        int actions = details.getExpandableListAdapter().getChildrenCount(0) + 1;
        for (int i = 0; i < details.getExpandableListAdapter().getChildrenCount(1); i++) {
            if ("Schedule maintenance".equals(((InfoCellBO) details.getExpandableListAdapter().getChild(1, i)).getTitle())) {
                details.performItemClick(null, actions + 1 + i, i);
            }
        }
        View agencies = main.shown(CarAgenciesVC.class).getView();
        ListView list2 = agencies.findViewById(R.id.listView);
        MainScreenService.waitFor(() -> list2.getAdapter().getCount() == 2, "agencies not listed: " + main.server.received());
        assertEquals("Trading Enterprises Honda Service Centre", ((CarAgency) list2.getAdapter().getItem(0)).getDealerName());
        assertEquals(View.GONE, agencies.findViewById(R.id.textViewEmpty).getVisibility());
    }

    @Test
    public void aTrafficFileThatIsNotThePlatesIsRefusedAndTheRightOneVerifiesTheVehicle() throws Exception {
        View list = main.open(SERVICE_TYPE.SERVICE_ID_MYCAR, MyCarVC.class).getView();
        MainScreenService.waitFor(() -> row(list, "12345") != null, "saved vehicle not listed: " + main.server.received());

        // Adding: the inquiry finds the plate on another traffic file.
        addVehicle(list, "88887", "10091992");
        MainScreenService.waitFor(() -> "The traffic file number does not match this vehicle.".equals(alert()), "no refusal: " + main.server.received());
        assertFalse(main.server.received().contains("POST /secure/dsg/userdata/5.0.0/userdata"));
        ShadowDialog.getLatestDialog().dismiss();
        main.activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Verifying the saved vehicle: a wrong traffic file, then its own.
        View saved = row(main.shown(MyCarVC.class).getView(), "12345");
        assertEquals("Verify", text(saved, R.id.buttonRight));
        click(saved.findViewById(R.id.buttonRight));
        View verify = main.shown(VerifyVehicleVC.class).getView();
        ((EditText) verify.findViewById(R.id.editTextTrafficFile)).setText("10091991");
        click(verify.findViewById(R.id.buttonVerify));
        MainScreenService.waitFor(() -> "The traffic file number does not match this vehicle.".equals(alert())
                && main.server.received().stream().filter(r -> r.contains("ValidatingDPTrafficInquiryService")).count() == 2, "no refusal");
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) verify.findViewById(R.id.editTextTrafficFile)).setText("50123456");
        click(verify.findViewById(R.id.buttonVerify));
        MainScreenService.waitFor(() -> main.server.received().contains("PUT /secure/dsg/userdata/5.0.0/userdata/2"),
                "verified vehicle not saved: " + main.server.received());
        main.shown(MyCarVC.class);
        MainScreenService.waitFor(() -> "TOYOTA CAMRY".equals(text(row(list, "12345"), R.id.textViewCarName)), "vehicle not verified");
        assertNotNull(row(list, "12345"));
    }
}
