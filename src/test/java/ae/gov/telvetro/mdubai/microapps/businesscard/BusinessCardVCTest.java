/*
 * Drives the business card screen under Robolectric against a stub server. Each test signs in, may
 * seed a card record straight into the user data service, and pushes BusinessCardVC inside a
 * NavigationBaseFragment. It then checks the rendered views, the edit screen, and the records the
 * server holds afterwards. The server and the themed activity come from start and are shut down in
 * stop, so every helper that touches them depends on start having run. Asynchronous loads are
 * awaited by polling a condition while draining the main looper, and QR bitmaps are read back with
 * ZXing so their text can be compared.
 */
package ae.gov.telvetro.mdubai.microapps.businesscard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.DeviceStart;
import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment;
import ae.gov.telvetro.mdubai.appbase.MainScreenService;
import ae.gov.telvetro.mdubai.microapps.businesscard.model.AddressModel;
import ae.gov.telvetro.mdubai.microapps.businesscard.model.BusinessCardModel;
import ae.gov.telvetro.mdubai.microapps.businesscard.model.ValuesModel;
import ae.gov.telvetro.mdubai.microapps.businesscard.viewmodel.BusinessCardViewModel;
import ae.gov.telvetro.utils.AppUtils;
import ae.gov.telvetro.utils.QrCodeUtils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixdemex.mdubai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The business card as the account tab opens it (pushed on a NavigationBaseFragment): a signed-in
 * user sees their saved card with its QR code, edits it and the user data service keeps the edit;
 * a user without a card starts from their profile, and the first name is required.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessCardVCTest {

    /**
     * Base path of the user data records: tests append ?type=4 to list cards and /id to address
     * one record, matching the objectTypeId 4 used when seeding.
     */
    private static final String USER_DATA = "/secure/dsg/userdata/5.0.0/userdata";

    /**
     * Created fresh for each test; also records every request it gets, which the tests search as
     * "METHOD path" strings.
     */
    private StubServer server;
    /**
     * Hosts the navigation fragment that open adds to android.R.id.content.
     */
    private AppCompatActivity activity;

    @Before
    public void start() throws Exception {
        DeviceStart.installProviders();
        // Kept so stop can shut it down and the tests can inspect received().
        server = MainScreenService.serve();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The theme is applied before any screen is inflated, so the Material widgets on the card
        // screens, such as TextInputLayout, find the attributes they need.
        activity.setTheme(R.style.AppTheme);
        // Each test starts signed out, whatever an earlier run left behind; tests that need a user
        // call signIn themselves.
        AppUtils.logout(activity, null);
    }

    @After
    public void stop() {
        // Signed out again, so that the next test starts as a guest, as a new install does.
        AppUtils.logout(RuntimeEnvironment.getApplication(), null);
        MainScreenService.stop(server);
    }

    @Test
    public void signedInUserSeesTheirCardAndTheServerKeepsAnEdit() throws Exception {
        // The returned token lets the test call the user data service directly, outside the app.
        String token = signIn();
        // Seeds one card with one phone and one email, so the card should show exactly two detail
        // rows.
        http("POST", USER_DATA, token, ("{\"objectTypeId\":4,\"enName\":\"Test User\",\"arName\":\"Test User\",\"body\":{"
                + "\"name\":\"Test User\",\"firstName\":\"Test\",\"lastName\":\"User\",\"title\":\"Engineer\","
                + "\"organization\":\"Dubai Municipality\","
                + "\"phoneValues\":[{\"key\":\"Mobile\",\"typeEn\":\"Mobile\",\"typeAr\":\"Mobile\",\"value\":\"+971501234567\"}],"
                + "\"emailValues\":[{\"key\":\"Work\",\"typeEn\":\"Work\",\"typeAr\":\"Work\",\"value\":\"test.user@example.ae\"}]}}"));
        // open has already asserted that the pushed fragment is the card screen.
        NavigationBaseFragment navigation = open();
        View card = navigation.getLastFragment().getView();
        // The card loads asynchronously, so the test waits for the seeded name before reading any
        // other field.
        await(() -> "Test User".equals(text(card, R.id.name_text)));

        assertEquals("Engineer", text(card, R.id.designation_text));
        assertEquals("Dubai Municipality", text(card, R.id.company_text));
        RecyclerView rows = card.findViewById(R.id.business_card_recycler_view);
        // One row for the phone and one for the email.
        assertEquals(2, rows.getAdapter().getItemCount());
        View firstRow = rows.findViewHolderForAdapterPosition(0).itemView;
        // The row view itself is the TextInputLayout, and its hint carries the value's type.
        assertEquals("Mobile", String.valueOf(((TextInputLayout) firstRow).getHint()));
        assertEquals("+971501234567", text(firstRow, R.id.et_value));
        ImageView qr = card.findViewById(R.id.barcode_icon);
        assertTrue(qr.getDrawable() instanceof BitmapDrawable);
        // The QR image is decoded back to text; the TEL line is built from the phone's typeEn and
        // value.
        assertTrue(decode(((BitmapDrawable) qr.getDrawable()).getBitmap()).contains("TEL;TYPE=Mobile:+971501234567"));

        // Fewer than three details: the add-details row opens the edit screen.
        card.findViewById(R.id.add_more_details_layout).performClick();
        // Runs the posted fragment transaction that pushes the edit screen.
        idle();
        assertTrue(navigation.getLastFragment() instanceof BusinessCardEditVC);
        BusinessCardEditVC edit = (BusinessCardEditVC) navigation.getLastFragment();
        View form = edit.getView();
        EditText title = form.findViewById(R.id.bc_edit_title_text);
        assertEquals("Engineer", title.getText().toString());
        // A changed title, so the saved record can show that the edit reached the server.
        title.setText("Chief Engineer");
        View webField = form.findViewById(R.id.web_address_field);
        // Clicking the web address field gives it an input row at position 0 once the looper has
        // run.
        webField.performClick();
        idle();
        RecyclerView webRows = webField.findViewById(R.id.field_recycler_view);
        ((EditText) webRows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_field_value)).setText("https://example.ae");

        // The menu item with this id is the save action. Saving finishes asynchronously and pops
        // back to the card, hence the await on the next line.
        edit.onOptionsItemSelected(new RoboMenuItem(ae.gov.telvetro.R.id.text));
        await(() -> navigation.getLastFragment() instanceof BusinessCardVC);

        // Reads the cards back with the same token.
        JsonArray records = JsonParser.parseString(http("GET", USER_DATA + "?type=4", token, null)).getAsJsonArray();
        // A single record means the edit replaced the seeded card rather than adding a second one.
        assertEquals("an edit updates the saved card", 1, records.size());
        JsonObject body = records.get(0).getAsJsonObject().getAsJsonObject("body");
        assertEquals("Chief Engineer", body.get("title").getAsString());
        assertEquals("Test User", body.get("name").getAsString());
        JsonObject web = body.getAsJsonArray("webAddressValues").get(0).getAsJsonObject();
        assertEquals("https://example.ae", web.get("value").getAsString());
        // Only the value was typed, yet the saved entry has the type Homepage.
        assertEquals("Homepage", web.get("typeEn").getAsString());
        assertEquals("+971501234567", body.getAsJsonArray("phoneValues").get(0).getAsJsonObject().get("value").getAsString());
        // The PUT went to the id of the record that was listed, confirming an update in place.
        assertTrue(server.received().contains("PUT " + USER_DATA + "/" + records.get(0).getAsJsonObject().get("id").getAsInt()));
        // Back on the card, which shows the saved edit.
        assertEquals("Chief Engineer", text(card, R.id.designation_text));
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    @Test
    public void userWithoutACardStartsFromTheProfileAndNeedsAFirstName() throws Exception {
        // No card is seeded, so the screen has only the signed-in profile to start from.
        String token = signIn();
        NavigationBaseFragment navigation = open();
        View card = navigation.getLastFragment().getView();
        // The name shown here comes from the profile, since no card exists.
        await(() -> "Test User".equals(text(card, R.id.name_text)));
        // The profile has no organization, so the company line is hidden.
        assertEquals(View.GONE, card.findViewById(R.id.company_text).getVisibility());

        card.findViewById(R.id.add_more_details_layout).performClick();
        idle();
        BusinessCardEditVC edit = (BusinessCardEditVC) navigation.getLastFragment();
        View form = edit.getView();
        EditText firstName = form.findViewById(R.id.bc_edit_first_name);
        // The edit form splits the profile name into first name and last name.
        assertEquals("Test", firstName.getText().toString());
        assertEquals("User", ((EditText) form.findViewById(R.id.bc_edit_last_name)).getText().toString());

        // Whitespace alone is treated as an empty first name.
        firstName.setText("  ");
        edit.onOptionsItemSelected(new RoboMenuItem(ae.gov.telvetro.R.id.text));
        idle();
        assertEquals("First name is required", String.valueOf(firstName.getError()));
        // Validation fails before any request, so no card is created.
        assertFalse(server.received().toString().contains("POST " + USER_DATA));
        // The edit screen stays on top after the refused save.
        assertTrue(navigation.getLastFragment() == edit);

        firstName.setText("Tess");
        // This save creates the user's first card.
        edit.onOptionsItemSelected(new RoboMenuItem(ae.gov.telvetro.R.id.text));
        await(() -> navigation.getLastFragment() instanceof BusinessCardVC);
        JsonObject body = JsonParser.parseString(http("GET", USER_DATA + "?type=4", token, null)).getAsJsonArray()
                .get(0).getAsJsonObject().getAsJsonObject("body");
        // The saved name joins the new first name with the profile's last name.
        assertEquals("Tess User", body.get("name").getAsString());
        JsonObject email = body.getAsJsonArray("emailValues").get(0).getAsJsonObject();
        assertEquals("test.user@example.ae", email.get("value").getAsString());
        assertEquals("Work", email.get("typeEn").getAsString());
        // The phone saved from the profile has no leading plus, unlike the seeded value in the
        // first test.
        assertEquals("971501234567", body.getAsJsonArray("phoneValues").get(0).getAsJsonObject().get("value").getAsString());
        // The card header shows the new name on return.
        assertEquals("Tess User", text(card, R.id.name_text));
    }

    @Test
    public void qrCodeCarriesTheEscapedVCardAndTheShortFormOnlyTheFirstPhoneAndEmail() throws Exception {
        BusinessCardModel model = new BusinessCardModel();
        model.setName("Test User");
        model.setFirstName("Test");
        model.setLastName("User");
        // The comma and the semicolon are there to exercise vCard escaping.
        model.setOrganization("Roads, Transport; Dubai");
        model.setPhoneValues(new ArrayList<>(Arrays.asList(value("Mobile", "+971501234567"), value("Work", "+97142222222"))));
        model.setEmailValues(new ArrayList<>(Arrays.asList(value("Work", "test.user@example.ae"))));
        model.setMessengerAccountValues(new ArrayList<>(Arrays.asList(value("MSN Messenger", "test.user"))));
        AddressModel address = new AddressModel();
        address.setTypeEn("Work");
        address.setStreet("Sheikh Zayed Road, Tower 1");
        address.setCity("Dubai");
        address.setCountryEn("United Arab Emirates");
        model.setAddressValues(new ArrayList<>(Arrays.asList(address)));
        BusinessCardViewModel viewModel = new BusinessCardViewModel();

        // true asks for the full vCard. Encoding it as a 220-pixel QR image and decoding it back
        // checks the text survives the round trip.
        String full = decode(new QrCodeUtils().getQrCodeBitmap(viewModel.getVCardData(model, true), 220));
        // N is family;given followed by three empty components.
        assertTrue(full, full.contains("N:User;Test;;;\r\n"));
        // Commas and semicolons inside a value are escaped with a backslash.
        assertTrue(full, full.contains("ORG:Roads\\, Transport\\; Dubai\r\n"));
        // The full form keeps the second phone as well.
        assertTrue(full, full.contains("TEL;TYPE=Work:+97142222222\r\n"));
        // ADR components in order are post box, extended, street, city, region, postal code,
        // country; the empty ones stay as bare separators.
        assertTrue(full, full.contains("ADR;TYPE=Work:;;Sheikh Zayed Road\\, Tower 1;Dubai;;;United Arab Emirates\r\n"));
        // The space in the messenger type becomes a hyphen in X-SERVICE-TYPE.
        assertTrue(full, full.contains("IMPP;X-SERVICE-TYPE=MSN-Messenger:test.user\r\n"));

        // false gives the short form: the first phone and email only, with no address or messenger
        // lines.
        String shortForm = viewModel.getVCardData(model, false);
        assertTrue(shortForm.contains("TEL;TYPE=Mobile:+971501234567"));
        assertFalse(shortForm.contains("+97142222222"));
        assertFalse(shortForm.contains("ADR"));
        assertFalse(shortForm.contains("IMPP"));
        // The shared plain text lists the name, the unescaped organization, then "type: value" for
        // the first phone and the first email, separated by newlines.
        assertEquals("Test User\nRoads, Transport; Dubai\nMobile: +971501234567\nWork: test.user@example.ae",
                viewModel.shareVCardModel(model, false));
    }

    /**
     * Builds a detail entry that uses one string as its key and as both type labels.
     */
    private static ValuesModel value(String type, String text) {
        ValuesModel model = new ValuesModel();
        model.setKey(type);
        model.setTypeEn(type);
        model.setTypeAr(type);
        model.setValue(text);
        return model;
    }

    /** The text of a QR code drawn by the app, read back with ZXing's reader. */
    private static String decode(Bitmap bitmap) throws Exception {
        assertNotNull(bitmap);
        // ARGB pixels are copied row by row, with the bitmap width as the stride.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // HybridBinarizer turns luminance into black and white; the ZXing reader throws when it
        // finds no QR code, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    private NavigationBaseFragment open() {
        NavigationBaseFragment navigation = NavigationBaseFragment.newInstance(BusinessCardVC.class);
        // commitNow attaches the navigation fragment at once; idle then runs the work it posts,
        // such as pushing its first screen.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, navigation).commitNow();
        idle();
        assertTrue(navigation.getLastFragment() instanceof BusinessCardVC);
        return navigation;
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of 10 ms, about ten seconds. The condition is tested before each
        // sleep, so a condition that is already true returns at once.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // On timeout, the message lists every request the server got, to show how far the flow
        // went.
        assertTrue("timed out; the server got " + server.received(), done.getAsBoolean());
    }

    private String signIn() throws Exception {
        return MainScreenService.signIn(server, activity);
    }

    private String http(String method, String path, String accessToken, String body) throws Exception {
        // A null body stays null; any other body is sent as UTF-8 bytes, always labelled as JSON.
        return MainScreenService.http(server, method, path, accessToken, "application/json", body == null ? null : body.getBytes(StandardCharsets.UTF_8));
    }
}
