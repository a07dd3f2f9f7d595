/*
 * Checks the find-a-doctor screen, opened through MainScreenService against the stub server. start
 * waits until the speciality spinner holds four entries, which means the lookup reply has arrived,
 * so every test begins with specialities loaded. found types a name, searches, and returns the
 * list once it holds one doctor, laid out so its row views exist. Clicking a row pushes
 * DoctorInfoVC, whose details and toolbar Share item load separately and are waited for. searched
 * checks the requests the stub server received for any professionals search, which tells a refusal
 * apart from a search with no result.
 */
package ae.gov.telvetro.mdubai.microapps.doctorclinic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Find a doctor opened from the main screen: a search by name finds the doctor in the DHA
 * registry and opens their details, whose Share hands their name, speciality, facility and e-mail to
 * the share sheet; a search by speciality and name with no match shows the
 * empty message; a search with neither is refused before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorsClinicVCTest {

    private MainScreenService main;
    /**
     * Root view of the search screen, opened in start and shared by the helpers.
     */
    private View screen;

    @Before
    public void start() throws Exception {
        main = new MainScreenService();
        screen = main.open(SERVICE_TYPE.SERVICE_ID_FIND_DOCTOR, DoctorsClinicVC.class).getView();
        Spinner specialities = screen.findViewById(R.id.spinner_doctor_speciality);
        // Four is the number of entries the stub server's lookup returns, so reaching it shows the
        // reply has been applied.
        MainScreenService.waitFor(() -> specialities.getAdapter().getCount() == 4, "no specialities: " + main.server.received());
    }

    @After
    public void stop() {
        main.stop();
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /**
     * Lays out at 480 by 2000, tall enough for every row these tests read to be created.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 2000);
    }

    private boolean searched() {
        // Matches on the prefix because the query string changes with the name and the speciality.
        return main.server.received().stream().anyMatch(r -> r.startsWith("GET /secure/dha/sheryanlookups/1.0.0/GetProfessionals?"));
    }

    /** The list of doctors found by that name, once it holds the one doctor of the name. */
    private ListView found(String name) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.editText_doctor_search)).setText(name);
        screen.findViewById(R.id.button_doctor_search).performClick();
        ListView list = screen.findViewById(R.id.listView_doctors);
        // Waiting on a count of one avoids reading the earlier, empty adapter.
        MainScreenService.waitFor(() -> list.getAdapter().getCount() == 1, "not found: " + main.server.received());
        layout(list);
        return list;
    }

    @Test
    public void findsADoctorByNameAndShowsTheirDetails() throws Exception {
        ListView list = found("hashimi");
        View row = list.getChildAt(0);
        assertEquals("Dr. Mariam Al Hashimi", ((TextView) row.findViewById(R.id.textView_doctor_name)).getText().toString());
        // The title is polled rather than read once, since it may be set after the name.
        MainScreenService.waitFor(() -> ((TextView) row.findViewById(R.id.textView_doctor_title)).getText().toString().equals("Consultant Cardiologist"), "no title");

        list.performItemClick(row, 0, 0);
        View info = main.shown(DoctorInfoVC.class).getView();
        assertEquals("United Arab Emirates", ((TextView) info.findViewById(R.id.textView_doctor_country)).getText().toString());
        ExpandableListView details = info.findViewById(R.id.listView_doctor_educations);
        // The adapter is null until the details reply arrives.
        MainScreenService.waitFor(() -> details.getExpandableListAdapter() != null, "no details: " + main.server.received());
        layout(details);
        List<String> shown = texts(details);
        assertTrue(shown.toString(), shown.containsAll(List.of("Contact details", "042192000", "m.alhashimi@example.ae", "Royal College of Surgeons in Ireland", "Dubai Heart Clinic")));
    }

    @Test
    public void aDoctorsShareHandsTheirNameSpecialityFacilityAndMailToTheShareSheet() throws Exception {
        ListView list = found("hashimi");
        list.performItemClick(list.getChildAt(0), 0, 0);
        main.shown(DoctorInfoVC.class);
        Toolbar toolbar = main.activity.findViewById(R.id.toolbar);
        // The toolbar menu is filled after the info screen shows, so the Share item is waited for.
        MainScreenService.waitFor(() -> toolbar.getMenu().findItem(R.id.share) != null, "no Share item");
        MenuItem share = toolbar.getMenu().findItem(R.id.share);
        assertTrue(share.isVisible() && share.isEnabled());
        assertEquals("Share", share.getTitle().toString());
        toolbar.getMenu().performIdentifierAction(R.id.share, 0);
        // Runs the main-looper tasks queued by the Share handler so the started chooser is
        // recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(main.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND intent whose text gives the name, speciality, facility
        // and contact on separate lines.
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("Doctor name: Dr. Mariam Al Hashimi\nSpeciality: Consultant Cardiologist\nFacility: Rashid Hospital\nContact: m.alhashimi@example.ae",
                sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aSearchWithNoMatchShowsTheEmptyMessageAndAnEmptyOneIsRefused() throws Exception {
        // Searching with no name and no speciality must be refused with an alert, and searched
        // shows no request was sent.
        screen.findViewById(R.id.button_doctor_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Please enter a doctor's name or choose a speciality.", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertFalse(searched());

        ((Spinner) screen.findViewById(R.id.spinner_doctor_speciality)).setSelection(2);
        ((EditText) screen.findViewById(R.id.editText_doctor_search)).setText("menon");
        screen.findViewById(R.id.button_doctor_search).performClick();
        MainScreenService.waitFor(() -> screen.findViewById(R.id.textView_doctor_empty).getVisibility() == View.VISIBLE, "no empty message: " + main.server.received());
        // Each query parameter is matched as a substring, so their order in the URL does not
        // matter.
        assertTrue(main.server.received().stream().anyMatch(r -> r.startsWith("GET /secure/dha/sheryanlookups/1.0.0/GetProfessionals?") && r.contains("specialtyId=27") && r.contains("professionalNameEnglish=menon")));
    }
}
