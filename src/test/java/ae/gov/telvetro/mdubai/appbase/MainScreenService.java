package ae.gov.telvetro.mdubai.appbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.belvatro.librarypayment.payment.PaymentControllerActivity;
import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment;
import ae.gov.telvetro.fragmentnavigation.UIBaseFragment;
import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.config.Config;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness2;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.microapps.donation.AmafDialog;
import ae.gov.telvetro.utils.AppPreferences;
import ae.gov.telvetro.mdubai.login.NewLoginActivity;
import ae.gov.telvetro.mdubai.login.business.LoginBusiness;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.mpay.model.registration.Customer;
import ae.gov.telvetro.mpay.service.MpaySessionManager;
import ae.gov.telvetro.mpay.service.ServiceClientFactory;
import ae.gov.telvetro.mpay.utils.ENVIRONMENT;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.ixdemex.mdubai.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Tests' way into a service as the user takes it: the main screen started against the replacement
 * server, the service opened through ServicesManager, the screen it pushed found.
 */
public final class MainScreenService {

    public final StubServer server;
    public final MDubaiTabActivity activity;

    public MainScreenService() throws Exception {
        server = serve();
        // The happiness meter's provider id (a hidden constant, empty in this tree), which its
        // logic layer keeps from the first time the main screen loads it.
        MDubaiUrls.HAPPINESS_SP_ID = "DSG";
        activity = mainScreen();
    }

    /** The main screen started as the app starts it, its config loaded. */
    public static MDubaiTabActivity mainScreen() {
        // A user who ticked "do not show again" on the AMAF promotion, which the server's config
        // turns on: its dialog would stand over the screens under test.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveBoolean(AmafDialog.AMAF_DIALOG_KEY, true);
        Config.getInstance().loadInitialData(RuntimeEnvironment.getApplication(), null);
        MDubaiTabActivity activity = Robolectric.buildActivity(MDubaiTabActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public void stop() {
        stop(server);
    }

    /** Starts the replacement server and points the app's clients at it. */
    public static StubServer serve() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty(EnvironmentMapper.SERVER_URL_PROPERTY, server.url);
        MDubaiUrls.setEnvironment(ENVIRONMENT.PROD);
        ServiceClientFactory.clear();
        return server;
    }

    public static void stop(StubServer server) {
        System.clearProperty(EnvironmentMapper.SERVER_URL_PROPERTY);
        server.stop();
    }

    /** The test user's tokens, as the sign-in leaves them for the mPay clients. */
    public static JsonObject mpaySignIn(StubServer server) throws Exception {
        JsonObject tokens = server.passwordSignIn("test.user@example.ae", "Passw0rd!");
        MpaySessionManager.Companion.getInstance().setJwtToken(tokens.get("id_token").getAsString());
        MpaySessionManager.Companion.getInstance().setNetworkToken(tokens.get("access_token").getAsString());
        return tokens;
    }

    /** The test user signed in to mPay, with the mobile number that the wallet charges; the test clears the customer after it. */
    public static void walletCustomer(StubServer server) throws Exception {
        mpaySignIn(server);
        Customer customer = new Customer();
        customer.setMobileNumber("971501234567");
        CacheManager.INSTANCE.setCustomer(customer);
    }

    /** The payment screen that the intent starts, opened as Android opens it, once it offers the default card. */
    public static PaymentControllerActivity cardOffered(Intent intent) throws InterruptedException {
        PaymentControllerActivity payment = Robolectric.buildActivity(PaymentControllerActivity.class, intent).setup().get();
        waitFor(() -> payment.findViewById(ae.belvatro.librarypayment.R.id.rootContainer) != null
                && payment.findViewById(ae.belvatro.librarypayment.R.id.rootContainer).getVisibility() == View.VISIBLE, "no card offered");
        return payment;
    }

    /**
     * Pays with the card offered on the payment screen that the caller started: Confirm, then Done
     * once paid (a declined payment closes by itself), and hands its result back to the caller.
     */
    public static void payWithOfferedCard(StubServer server, Activity caller) throws InterruptedException {
        ShadowActivity shadow = shadowOf(caller);
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null, "no payment opened: " + server.received());
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        PaymentControllerActivity payment = cardOffered(started.intent);
        payment.findViewById(ae.belvatro.librarypayment.R.id.buttonConfirm).performClick();
        waitFor(() -> payment.isFinishing() || payment.findViewById(ae.belvatro.librarypayment.R.id.buttonDone) != null, "payment not ended: " + server.received());
        if (!payment.isFinishing()) {
            payment.findViewById(ae.belvatro.librarypayment.R.id.buttonDone).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadow.receiveResult(started.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
    }

    /** Signs the test user in as the app does with a saved refresh token; answers the access token. */
    public static String signIn(StubServer server, Context context) throws Exception {
        JsonObject tokens = server.passwordSignIn("test.user@example.ae", "Passw0rd!");
        AtomicReference<Object> answer = new AtomicReference<>();
        new LoginBusiness().loginUserWithRefreshToken(context, tokens.get("refresh_token").getAsString(), new SDGResponseCallback<Boolean>() {
            @Override
            public void onResponse(SDGResponse<Boolean> response) {
                answer.set(response.body());
            }

            @Override
            public void onFailure(SDGResponseError error) {
                answer.set(error);
            }
        });
        waitFor(() -> answer.get() != null, "not signed in: " + server.received());
        assertEquals(Boolean.TRUE, answer.get());
        return tokens.get("access_token").getAsString();
    }

    /** Signs the test user in from the login screen through UAE PASS, as the app offers it (the device's UAE PASS session holds the user). */
    public static void uaePassSignIn(StubServer server) throws Exception {
        server.uaePass().signIn("test.user@example.ae");
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        login.findViewById(R.id.llUAEPASSButton).performClick();
        waitFor(login::isFinishing, "not signed in through UAE PASS: " + server.received());
    }

    /** The first view shown that shows this text, or null. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Calls the server as the app's clients do, with the body (if any) of that type; answers its 200 answer's body. */
    public static String http(StubServer server, String method, String path, String accessToken, String type, byte[] body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url + path).openConnection();
        connection.setRequestMethod(method);
        if (accessToken != null) {
            connection.setRequestProperty("Authorization", "Bearer " + accessToken);
        }
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", type);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** An activity in the app's theme, to push screens on. */
    public static AppCompatActivity themedActivity() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    /** Shows the screen in the activity as the app pushes one: the root of a NavigationBaseFragment. */
    public static NavigationBaseFragment push(AppCompatActivity activity, Class<? extends UIBaseFragment> screen, Bundle args) {
        NavigationBaseFragment navigation = NavigationBaseFragment.newInstance(screen, args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, navigation).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return navigation;
    }

    /** Opens the service from the main screen and gives the screen of that class that it shows. */
    public <T extends Fragment> T open(SERVICE_TYPE service, Class<T> screen) throws InterruptedException {
        ServicesManager.showControllerForService(service, activity, "test");
        return shown(screen);
    }

    /** Waits for the main screen to show a screen of that class, and gives it. */
    public <T extends Fragment> T shown(Class<T> screen) throws InterruptedException {
        waitFor(() -> find(activity.getSupportFragmentManager(), screen) != null, screen.getSimpleName() + " not shown");
        return screen.cast(find(activity.getSupportFragmentManager(), screen));
    }

    /** The screen of that class that the main screen shows now, or null. */
    public static Fragment find(FragmentManager manager, Class<?> screen) {
        for (Fragment fragment : manager.getFragments()) {
            if (screen.isInstance(fragment) && fragment.isVisible()) return fragment;
            Fragment inner = find(fragment.getChildFragmentManager(), screen);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Puts the device there: its last known place, from an enabled GPS. */
    public static void placeDeviceAt(double latitude, double longitude) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** Keeps the record in the user's data as the app does: the id the server gives it, or the error. */
    public static Object keep(UserData<?> record) throws InterruptedException {
        AtomicReference<Object> kept = new AtomicReference<>();
        new UserDataBusiness2("").save(record, new SDGResponseCallback<Integer>() {
            @Override
            public void onResponse(SDGResponse<Integer> response) {
                kept.set(response.body());
            }

            @Override
            public void onFailure(SDGResponseError error) {
                kept.set(error);
            }
        });
        waitFor(() -> kept.get() != null, "record not kept");
        return kept.get();
    }

    /** Runs the main looper, its clock held, until the condition holds, for at most thirty seconds; the caller asserts. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The message of the latest dialog, or null. */
    public static String dialogMessage() {
        if (ShadowDialog.getLatestDialog() == null) return null;
        TextView view = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return view == null ? null : view.getText().toString();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds (a slow machine's bound). */
    public static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        waitFor(condition, what, Duration.ofMillis(20));
    }

    /** The same, the looper's clock going on by the step on each try. */
    public static void waitFor(BooleanSupplier condition, String what, Duration step) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(step);
        }
        assertTrue(what, condition.getAsBoolean());
    }
}
