/*
 * Runs the vaccination plan under a UAE Pass user whose mpay token comes from a password sign-in
 * on the stub server; teardown restores an empty token and a guest user. One test fills in the
 * child's form and checks the list row, the stored record and the schedule opened from the row.
 * The other stores a child born ten days ago, with an uploaded picture, straight in the server's
 * data, then checks the overdue row and the picture request. views and texts find views in layout
 * order and read the visible text of a row.
 */
package ae.gov.telvetro.mdubai.microapps.vaccination2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.mdubai.appbase.userdata.ImageUploadHandler;
import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness;
import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness2;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.mdubai.microapps.vaccination.model.ChildModel;
import ae.gov.telvetro.mdubai.microapps.vaccination2.fragments.AddChildrenFragment;
import ae.gov.telvetro.mdubai.microapps.vaccination2.fragments.ChildFragment;
import ae.gov.telvetro.mdubai.microapps.vaccination2.fragments.ChildVaccinationFragment;
import ae.gov.telvetro.mdubai.user.SessionManager;
import ae.gov.telvetro.mdubai.user.UserGuest;
import ae.gov.telvetro.mdubai.user.UserUAEPass;
import ae.gov.telvetro.mpay.service.MpaySessionManager;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The vaccination plan (service 1153) opened from the main screen by a user with no child: the
 * child's form opens, the child added is stored as the user's data and listed with its next
 * vaccination, and a tap on it opens its schedule.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildFragmentTest {

    private MainScreenService main;

    @Before
    public void start() throws Exception {
        main = new MainScreenService();
        // The access_token from the server's password sign-in becomes the mpay JWT, so the
        // user-data calls below are made as this user.
        MpaySessionManager.Companion.getInstance().setJwtToken(main.server.passwordSignIn("test.user@example.ae", "Passw0rd!").get("access_token").getAsString());
        SessionManager.Companion.getInstance().setUser(new UserUAEPass("test.user@example.ae", "5b0c6f3e-1a2b-4c3d-8e4f-000000000001", "SOP3", "784198012345671"));
    }

    @After
    public void stop() {
        MpaySessionManager.Companion.getInstance().setJwtToken("");
        SessionManager.Companion.getInstance().setUser(new UserGuest());
        main.stop();
    }

    @Test
    public void aChildAddedIsStoredAndListedWithItsNextVaccinationAndOpensItsSchedule() throws Exception {
        // With no child yet, the list opens the child's form straight away.
        ServicesManager.showControllerForService(SERVICE_TYPE.SERVICE_ID_VACCINATION_PLAN, main.activity, "test");
        // Type 2 is the user-data type the children are kept under, matching getUserData(2, ...)
        // and new UserData<>(2) below.
        MainScreenService.waitFor(() -> main.server.received().contains("GET /secure/dsg/userdata/5.0.0/userdata?type=2"), "children not asked: " + main.server.received());
        View form = main.shown(AddChildrenFragment.class).getView();
        // Inputs are taken in layout order: the first is the name and the second is the date
        // field, whose click opens a DatePickerDialog.
        List<EditText> inputs = views(form, EditText.class);
        // Typed in lower case; the list shows "Sara" while the stored name stays "sara".
        inputs.get(0).setText("sara");
        inputs.get(1).performClick();
        idle();
        // Born today: the first vaccine (at birth) is the next one, due today.
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // No gender chosen yet: the child cannot be added.
        assertFalse(form.findViewById(R.id.buttonSubmit).isEnabled());
        // Spinner position 2 is the choice that ends up stored as "F" and listed as "Girl".
        views(form, Spinner.class).get(0).setSelection(2);
        idle();
        View submit = form.findViewById(R.id.buttonSubmit);
        // Validation may finish after the selection, so the button is polled rather than checked
        // once.
        MainScreenService.waitFor(submit::isEnabled, "form not valid");
        submit.performClick();
        idle();

        // Submitting removes the form from the fragment manager; the list is read only after that.
        MainScreenService.waitFor(() -> MainScreenService.find(main.activity.getSupportFragmentManager(), AddChildrenFragment.class) == null, "form not closed");
        RecyclerView list = main.shown(ChildFragment.class).getView().findViewById(R.id.recyclerView);
        // One child gives two adapter items, and the child's row is the second, at index 1.
        MainScreenService.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, "child not listed");
        // A RecyclerView creates no row views until it is measured and laid out, so without these
        // two calls getChildAt would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        View row = list.getChildAt(1);
        String today = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH).format(new Date());
        assertEquals(List.of("Girl", "Sara", "Next vaccination on " + today), texts(row));

        // Holds the response body or the error, so the poll below ends either way.
        AtomicReference<Object> stored = new AtomicReference<>();
        // Reads the children's records straight from the store, apart from the screen, to check
        // what the form saved.
        new UserDataBusiness2("").getUserData(2, new SDGResponseCallback<List<UserData<ChildModel>>>() {
            @Override
            public void onResponse(SDGResponse<List<UserData<ChildModel>>> response) {
                stored.set(response.body());
            }

            @Override
            public void onFailure(SDGResponseError error) {
                stored.set(error);
            }
        });
        MainScreenService.waitFor(() -> stored.get() != null, "children not read");
        ChildModel child = ((List<UserData<ChildModel>>) stored.get()).get(0).getBody();
        assertEquals("sara", child.getName());
        assertEquals("F", child.getGender());
        // The stored date of birth is a string that starts with today's yyyy-MM-dd; on failure the
        // message shows the stored value.
        assertTrue(child.getDateOfBirth(), child.getDateOfBirth().startsWith(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date())));

        // The click goes to the row that was just laid out, which opens that child's schedule.
        row.performClick();
        idle();
        View plan = main.shown(ChildVaccinationFragment.class).getView();
        assertEquals("Sara", ((TextView) plan.findViewById(R.id.text_view_child_name)).getText().toString());
    }

    @Test
    public void aChildWithAVaccineOverdueIsListedWithItsDaysOverdueAndTheirCount() throws Exception {
        // Ten days before now, so the vaccine due at birth is 10 days overdue when the list is
        // built.
        Calendar born = Calendar.getInstance();
        born.add(Calendar.DAY_OF_MONTH, -10);
        UserData<ChildModel> child = new UserData<>(2);
        // Stored in the "yyyy-MM-dd HH:mm:ss" form, with gender "M", which the list shows as
        // "Boy".
        child.setBody(new ChildModel("omar", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(born.getTime()), "M"));
        AtomicReference<String> picture = new AtomicReference<>();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // An 8 by 8 bitmap compressed to JPEG at quality 90 is the picture uploaded.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // Either callback fills the reference, so the poll ends on failure too; a failure string
        // would then become the image id and the final request check would fail.
        new UserDataBusiness(main.activity).saveImage(main.activity, new ByteArrayInputStream(jpeg.toByteArray()), new ImageUploadHandler() {
            @Override
            public void handleSuccessResponse(String imageId) {
                picture.set(imageId);
            }

            @Override
            public void handleFailedResponse(Throwable t) {
                picture.set("failed: " + t);
            }
        });
        MainScreenService.waitFor(() -> picture.get() != null, "picture not kept");
        child.getBody().setImageID(picture.get());
        // Puts the child straight into the stub server's user data, skipping the form.
        MainScreenService.keep(child);

        RecyclerView list = main.open(SERVICE_TYPE.SERVICE_ID_VACCINATION_PLAN, ChildFragment.class).getView().findViewById(R.id.recyclerView);
        MainScreenService.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, "child not listed");
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        // The vaccine due at birth is not given: its days overdue show before any next date.
        assertEquals(List.of("Boy", "Omar", "Overdue by 10 days", "1"), texts(list.getChildAt(1)));
        // Its picture is read from the store, with the user's token.
        MainScreenService.waitFor(() -> main.server.received().contains("GET /secure/dsg/userdata/5.0.0/image/" + picture.get()), "picture not read");
    }

    /**
     * Runs every task pending on the main looper, so clicks and posted updates take effect before
     * the next check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first and pre-order, with the root itself included when it matches, so the list
     * follows the order of the layout.
     */
    private static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(views(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    /** The texts the row shows. */
    private static List<String> texts(View row) {
        List<String> texts = new ArrayList<>();
        for (TextView text : views(row, TextView.class)) {
            // Hidden views and empty labels are skipped, so a row compares equal only to the texts
            // a user would see.
            if (text.isShown() && text.getText().length() > 0) texts.add(text.getText().toString());
        }
        return texts;
    }
}
