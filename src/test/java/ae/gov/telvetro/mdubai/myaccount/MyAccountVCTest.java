/*
 * Opens MyAccountVC on a bare themed AppCompatActivity through MainScreenService.push, against a
 * stub server, either after signIn or as a guest. The tests drive its rows: logout and language
 * switch through their confirmation dialogs, change password, payment details, and the address
 * list with its map-picked add, edit and delete. Rows push their screens onto the same
 * NavigationBaseFragment, which the tests take as the activity's first fragment and inspect with
 * getLastFragment. Replies arrive while the test waits, so await sleeps and runs the main looper
 * until a condition holds; it never fails itself, leaving the next assertion to report. Every test
 * starts signed out in English.
 */
package ae.gov.telvetro.mdubai.myaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.DeviceStart;
import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.appbase.config.Config;
import ae.gov.telvetro.mdubai.login.NewLoginActivity;
import ae.gov.telvetro.mdubai.mpay.fragments.ChangePasswordFragment;
import ae.gov.telvetro.mdubai.myaccount.addresses.view.AddAddressVC;
import ae.gov.telvetro.mdubai.myaccount.addresses.view.AddressMapView;
import ae.gov.telvetro.mdubai.myaccount.addresses.view.MyAddressesVC;
import ae.gov.telvetro.mdubai.user.SessionManager;
import ae.gov.telvetro.mpay.ApplicationScope;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.mpay.model.registration.Customer;
import ae.gov.telvetro.mpay.utils.UIUtils;
import ae.gov.telvetro.utils.AppUtils;
import ae.gov.telvetro.utils.EVENT_ACTION;
import ae.gov.telvetro.utils.LocalizationUtility;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/**
 * The account tab as the main screen opens it (the root of a NavigationBaseFragment): a signed-in
 * user sees their name, email and saved photo and the account rows; a guest gets the guest label and
 * a login row. Logging out clears the session and opens login; the language switch changes the app's
 * language and drops the lists cached in the old one.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAccountVCTest {

    private StubServer server;
    private AppCompatActivity activity;

    @Before
    public void start() throws Exception {
        DeviceStart.installProviders();
        server = MainScreenService.serve();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        // Starts every test signed out; tests that need a user call signIn.
        AppUtils.logout(activity, null);
    }

    @After
    public void stop() {
        // Signed out again, so that the next test starts as a guest, as a new install does.
        AppUtils.logout(RuntimeEnvironment.getApplication(), null);
        // Both the activity's configuration and LocalizationUtility's flag are reset, because the
        // language test leaves the app Arabic.
        UIUtils.updateLanguage(false, activity);
        LocalizationUtility.setArabic(false);
        MainScreenService.stop(server);
    }

    @Test
    public void signedInUserSeesNameEmailPhotoAndAccountRows() throws Exception {
        // The access token signIn returns is used to store a photo on the server before the tab
        // opens.
        String accessToken = signIn();
        // Width 37 and height 23 are checked below; these sizes let the loaded bitmap be matched
        // to this upload.
        savePhoto(accessToken, 37, 23);

        View screen = open();
        ImageView photo = screen.findViewById(R.id.imgUser);
        // The saved photo, not a picture that the view showed before it came.
        await(() -> photo.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 37);

        assertEquals("Test User", text(screen, R.id.textView_user_name));
        assertEquals("test.user@example.ae", text(screen, R.id.textViewNumber));
        assertEquals("Log out", text(screen, R.id.textView_logout));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textView_change_password).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.view_personal_info).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.textView_offline).getVisibility());
        // The about row ends in " v" and a version without spaces, for example "... v1.2.3".
        assertTrue(text(screen, R.id.textView_about_mdubai).matches(".* v\\S+"));
        Drawable drawable = photo.getDrawable();
        assertTrue("photo not loaded; server got " + server.received(), drawable instanceof BitmapDrawable);
        assertEquals(37, ((BitmapDrawable) drawable).getBitmap().getWidth());
        assertEquals(23, ((BitmapDrawable) drawable).getBitmap().getHeight());
        // The tab asked for user data of type 11, the objectTypeId under which savePhoto stored
        // the picture record.
        assertTrue(server.received().contains("GET /secure/dsg/userdata/5.0.0/userdata?type=11"));
    }

    @Test
    public void logoutAfterConfirmingClearsTheSessionAndOpensLogin() throws Exception {
        signIn();
        View screen = open();

        screen.findViewById(R.id.textView_logout).performClick();
        // The logout row opens a confirmation first; nothing is cleared until its positive button
        // is pressed.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to log out?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so the logout triggered by the button completes before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(SessionManager.Companion.getInstance().isGuest());
        assertNull(CacheManager.INSTANCE.getCustomer());
        // Logout both starts the login screen and finishes the hosting activity.
        assertEquals(NewLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void guestSeesGuestLabelAndLogsInWithoutConfirmation() {
        // The customer record that a guest sign-in caches.
        ApplicationScope.getCacheManager().setCustomer(new Customer());
        View screen = open();

        assertEquals("Guest user", text(screen, R.id.textView_user_name));
        assertEquals("Log in", text(screen, R.id.textView_logout));

        // Account rows are refused to a guest with an alert, and nothing is opened.
        screen.findViewById(R.id.view_personal_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the refusal. It is dismissed so the next step starts with no dialog
        // showing.
        Dialog refused = ShadowDialog.getLatestDialog();
        assertNotNull(refused);
        assertTrue(refused.isShowing());
        refused.dismiss();

        // For a guest the same row logs in, with no confirmation between the click and the started
        // login screen.
        screen.findViewById(R.id.textView_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NewLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void languageSwitchTurnsTheAppArabicAndDropsListsCachedInEnglish() throws Exception {
        signIn();
        // An empty nationality list is cached first, so the null after the switch shows the switch
        // cleared it.
        CacheManager.INSTANCE.setNationalityList(Collections.emptyList());
        View screen = open();
        assertFalse(ApplicationScope.isLangArabic());

        screen.findViewById(R.id.textView_langauge).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to switch the app language?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ApplicationScope.isLangArabic());
        // The switch changes the activity's resource locale, not only the app flag.
        assertEquals("ar", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The choice is also kept in shared preferences under "arabic".
        assertTrue(isArabicSaved());
        assertNull(CacheManager.INSTANCE.getNationalityList());
        assertNull(CacheManager.INSTANCE.getEmiratesList());
    }

    @Test
    public void changePasswordRefusesAWrongCurrentOneThenSetsTheNewOne() throws Exception {
        // The row is on where the server's configuration enables it
        Config.getInstance().loadInitialData(RuntimeEnvironment.getApplication(), null);
        // await does not fail by itself. If the flag never turns on, the row's click below is what
        // fails.
        await(() -> Config.isActionEnabled(EVENT_ACTION.EVENT_MY_ACCOUNT_CHANGE_PASSWORD));
        signIn();
        View screen = open();
        // The activity's first fragment is the NavigationBaseFragment that open() pushed. Screens
        // opened from the tab are stacked on it.
        NavigationBaseFragment navigation = (NavigationBaseFragment) activity.getSupportFragmentManager().getFragments().get(0);
        screen.findViewById(R.id.textView_change_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(navigation.getLastFragment() instanceof ChangePasswordFragment);
        View form = navigation.getLastFragment().getView();

        ((TextView) form.findViewById(R.id.edit_current_password)).setText("Wr0ng!pass");
        ((TextView) form.findViewById(R.id.edit_password)).setText("N3w!Passw0rd");
        ((TextView) form.findViewById(R.id.edit_password_confirm)).setText("N3w!Passw0rd");
        form.findViewById(R.id.btn_save).performClick();
        // Waits for the refusal dialog. The assertEquals after it reports a timeout with the
        // message actually shown.
        await(() -> "The current password is not correct".equals(dialogMessage()));
        assertEquals("The current password is not correct", dialogMessage());
        // Dismissed so dialogMessage() next returns the reply to the second save.
        ShadowDialog.getLatestDialog().dismiss();

        ((TextView) form.findViewById(R.id.edit_current_password)).setText("Passw0rd!");
        // Past the button's one-second guard against a double click
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        form.findViewById(R.id.btn_save).performClick();
        await(() -> "Password updated".equals(dialogMessage()));
        assertEquals("server got " + server.received(), "Password updated", dialogMessage());
        // A password sign-in with the new password yields an access token, so the server holds the
        // change.
        assertNotNull(server.passwordSignIn("test.user@example.ae", "N3w!Passw0rd").get("access_token"));

        // OK goes back to the account tab
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gives one second of looper time for the return to the account tab to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(navigation.getLastFragment() instanceof MyAccountVC);
    }

    @Test
    public void paymentDetailsRowListsTheSavedCards() throws Exception {
        Config.getInstance().loadInitialData(RuntimeEnvironment.getApplication(), null);
        await(() -> Config.isActionEnabled(EVENT_ACTION.EVENT_MY_ACCOUNT_PAYMENT_DETAILS));
        signIn();
        View screen = open();
        NavigationBaseFragment navigation = (NavigationBaseFragment) activity.getSupportFragmentManager().getFragments().get(0);
        screen.findViewById(R.id.textView_payment_details).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The fully qualified ChooseCreditCardFragment comes from the payment library package.
        assertTrue(String.valueOf(navigation.getLastFragment()), navigation.getLastFragment() instanceof ae.belvatro.librarypayment.payment.ui.fragments.ChooseCreditCardFragment);
        View cards = navigation.getLastFragment().getView();
        // shows searches the whole view tree, so the card names may sit in any row of the list.
        await(() -> shows(cards, "Main card"));
        assertTrue("server got " + server.received(), shows(cards, "Main card"));
        assertTrue(shows(cards, "Travel card"));
    }

    /**
     * Depth-first search: true when this view or any descendant is a TextView whose text contains
     * the given text as a substring.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void addressPickedOnTheMapIsAddedListedEditedAndDeleted() throws Exception {
        Config.getInstance().loadInitialData(RuntimeEnvironment.getApplication(), null);
        await(() -> Config.isActionEnabled(EVENT_ACTION.EVENT_MY_ACCOUNT_TRANSACTION_HISTORY));
        String token = signIn();
        View screen = open();
        NavigationBaseFragment navigation = (NavigationBaseFragment) activity.getSupportFragmentManager().getFragments().get(0);
        screen.findViewById(R.id.textView_my_addresses).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(navigation.getLastFragment() instanceof MyAddressesVC);
        // The list screen asks for type 41 user data before Add is tapped. Waiting for it means
        // the saved home address is loaded first.
        await(() -> server.received().contains("GET /secure/dsg/userdata/5.0.0/userdata?type=41"));
        navigation.getLastFragment().getView().findViewById(R.id.btn_add_address).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The pin stays in the middle: the user moves the map under it, to a place in Dubai
        View form = pickedForm(navigation);
        Spinner city = form.findViewById(R.id.spinner_city);
        // The city comes from the map and is locked; the areas are that city's
        assertEquals("Dubai", ((ae.gov.telvetro.utils.Lookup<?>) city.getSelectedItem()).getDescription());
        assertFalse(city.isEnabled());
        // The user's saved home address is listed already: this one is the work address
        ((Spinner) form.findViewById(R.id.spinner_address_type)).setSelection(2);
        ((TextView) form.findViewById(R.id.edit_text_apartment)).setText("Office 7");
        shadowOf(Looper.getMainLooper()).idle();
        // Saving returns to MyAddressesVC with the list reloaded.
        form.findViewById(R.id.add_addresses_btn).performClick();

        // rows is null until the list screen is back with an adapter set. The two rows are the
        // saved home address and the new one.
        await(() -> navigation.getLastFragment() instanceof MyAddressesVC && rows(navigation) != null && rows(navigation).getChildCount() == 2);
        RecyclerView list = rows(navigation);
        assertEquals("server got " + server.received(), 2, list.getChildCount());
        assertEquals("Home address", text(list.getChildAt(0), R.id.tv_title));
        View added = list.getChildAt(1);
        assertEquals("Work address", text(added, R.id.tv_title));
        // Details read as apartment, area, city. Office 7, then the area that pickedForm chose at
        // position 1 (Al Wasl here), then Dubai.
        assertEquals("Office 7, Al Wasl, Dubai", text(added, R.id.tv_details));
        // The default label is hidden on the added address.
        assertEquals(View.GONE, added.findViewById(R.id.textView_default).getVisibility());

        // Edited, the work address is updated in place, not added again nor refused as a second one
        View edit = editForm(navigation, added);
        ((TextView) edit.findViewById(R.id.edit_text_apartment)).setText("Office 8");
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.add_addresses_btn).performClick();
        await(() -> navigation.getLastFragment() instanceof MyAddressesVC && rows(navigation) != null
                && rows(navigation).getChildCount() == 2 && "Office 8, Al Wasl, Dubai".equals(text(rows(navigation).getChildAt(1), R.id.tv_details)));
        // The message is the dialog text, so a refusal shown instead of the list appears in the
        // failure.
        assertTrue(dialogMessage(), navigation.getLastFragment() instanceof MyAddressesVC);
        assertEquals("server got " + server.received(), "Office 8, Al Wasl, Dubai", text(rows(navigation).getChildAt(1), R.id.tv_details));
        assertEquals(2, rows(navigation).getChildCount());
        assertTrue(server.received().stream().anyMatch(call -> call.startsWith("PUT /secure/dsg/userdata/5.0.0/userdata/")));
        // The row is looked up again in the reloaded list rather than reusing the view found
        // before the edit.
        added = rows(navigation).getChildAt(1);

        added.findViewById(R.id.arrow_iv).performClick();
        // In the row's arrow menu, item 1 deletes; editForm uses item 0 to edit.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        await(() -> rows(navigation) != null && rows(navigation).getChildCount() == 1);
        assertEquals(1, rows(navigation).getChildCount());
        assertEquals("Home address", text(rows(navigation).getChildAt(0), R.id.tv_title));
        assertTrue(server.received().stream().anyMatch(call -> call.startsWith("DELETE /secure/dsg/userdata/5.0.0/userdata/")));

        // The home address, deleted elsewhere while it is edited here: the update is refused, and said so
        View home = editForm(navigation, rows(navigation).getChildAt(0));
        // Deletes record 1 on the server with the signed-in token, while its edit form is open in
        // the app.
        MainScreenService.http(server, "DELETE", "/secure/dsg/userdata/5.0.0/userdata/1", token, null, null);
        home.findViewById(R.id.add_addresses_btn).performClick();
        await(() -> dialogMessage() != null);
        // The refused update shows the generic server_error text.
        assertEquals(activity.getString(R.string.server_error), dialogMessage());
        assertTrue(navigation.getLastFragment() instanceof AddAddressVC);
        // The form stays open with its loader hidden, so the user can act again.
        assertFalse(((AddAddressVC) navigation.getLastFragment()).isShowingLoader());
    }

    /** The form of the listed address's edit, its place kept on the map and its area chosen again. */
    private View editForm(NavigationBaseFragment navigation, View row) throws InterruptedException {
        // The arrow opens an item list, and item 0 starts the edit, which begins at the map page.
        row.findViewById(R.id.arrow_iv).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        return pickedForm(navigation);
    }

    /** The address form after the map's pin is set in Dubai, its city's areas loaded and the first chosen. */
    private View pickedForm(NavigationBaseFragment navigation) throws InterruptedException {
        // The add and edit flows both begin on AddressMapView, so the last fragment is cast to it.
        AddressMapView map = (AddressMapView) navigation.getLastFragment();
        // The map is set up asynchronously, so the camera can be moved only once getGoogleMap() is
        // non-null.
        await(() -> map.getGoogleMap() != null);
        // The camera is centred on 25.2, 55.27 at zoom 15, a point the test expects to resolve to
        // the city Dubai.
        map.getGoogleMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(25.2, 55.27), 15f));
        map.getView().findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(navigation.getLastFragment() instanceof AddAddressVC);
        View form = navigation.getLastFragment().getView();
        Spinner area = form.findViewById(R.id.spinner_area);
        // Waits until a city is selected past position 0 and the area spinner holds 3 entries.
        await(() -> ((Spinner) form.findViewById(R.id.spinner_city)).getSelectedItemPosition() > 0 && area.getCount() == 3);
        // One more second of looper time before an area is picked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Area position 1 is the one whose name appears in the row details as Al Wasl.
        area.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        return form;
    }

    /**
     * Returns null when the last fragment has no view, no address list, or a list without an
     * adapter. await conditions can therefore call it while screens change.
     */
    private static RecyclerView rows(NavigationBaseFragment navigation) {
        View view = navigation.getLastFragment().getView();
        RecyclerView list = view == null ? null : view.findViewById(R.id.rv_addresses);
        return list == null || list.getAdapter() == null ? null : list;
    }

    /**
     * Null when there is no dialog or the latest one is no longer showing, so a dismissed dialog's
     * text is never returned.
     */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView view = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return view == null ? null : view.getText().toString();
    }

    private boolean isArabicSaved() {
        return ae.gov.telvetro.mpay.utils.Utils.getSharedPreferences(activity).getBoolean("arabic", false);
    }

    private View open() {
        NavigationBaseFragment navigation = MainScreenService.push(activity, MyAccountVC.class, null);
        assertTrue(navigation.getLastFragment() instanceof MyAccountVC);
        return navigation.getLastFragment().getView();
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Same polling as in the other tests, about 10 seconds at most. Unlike them, it returns
     * without asserting when time runs out.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String signIn() throws Exception {
        // The returned string is the access token used for direct server calls such as savePhoto.
        return MainScreenService.signIn(server, activity);
    }

    /** Uploads a width x height picture and saves it as the user's profile picture record. */
    private void savePhoto(String accessToken, int width, int height) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encodes a blank RGB picture of the given size as PNG in memory.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", png);
        // Uploads the image; the returned string is used as imageId in the record below.
        String imageId = MainScreenService.http(server, "POST", "/secure/dsg/userdata/5.0.0/image", accessToken, "image/png", png.toByteArray());
        // objectTypeId 11 is the user data type the tab requests when it loads the photo.
        String record = "{\"objectTypeId\":11,\"enName\":\"Test User\",\"arName\":\"Test User\",\"body\":{\"imageId\":\"" + imageId + "\"}}";
        MainScreenService.http(server, "POST", "/secure/dsg/userdata/5.0.0/userdata", accessToken, "application/json", record.getBytes(StandardCharsets.UTF_8));
    }

}
