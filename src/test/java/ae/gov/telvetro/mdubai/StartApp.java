package ae.gov.telvetro.mdubai;

import static org.robolectric.Shadows.shadowOf;

import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mpay.utils.ENVIRONMENT;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.security.SecureRandom;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The start command (tools/start.sh), not a test of the suite: launches the app's launcher
 * activity from the manifest as Android would, with the replacement server in place of the real
 * hosts, follows the screens it starts by itself (tapping the language given by -Dstart.language,
 * en or ar, when the first-run choice shows), then prints the text of the screen it reached and
 * draws it into -Dstart.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    private static final long QUIET_MS = 1500;
    private static final long MAX_WAIT_MS = 20000;

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(EnvironmentMapper.SERVER_URL_PROPERTY, server.url);
        // The application came up before the server; its URLs are made again for the server.
        MDubaiUrls.setEnvironment(ENVIRONMENT.PROD);
        DeviceStart.installProviders();
        // Every device has an id (a random 64-bit number, in hex); Robolectric's has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                String.format("%016x", new SecureRandom().nextLong()));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) throw new IllegalStateException("The manifest names no launcher activity");
        String language = System.getProperty("start.language", "");
        List<String> userSteps = new ArrayList<>();

        Activity activity = launch(launch);
        try {
            for (int screens = 0; activity != null && screens < 10; screens++) {
                settle();
                if (!language.isEmpty() && tap(activity, "ar".equals(language) ? "btn_arabic" : "btn_english")) {
                    System.out.println("[start] tapped " + language + " on " + activity.getClass().getSimpleName());
                    language = "";
                    userSteps = new ArrayList<>(List.of("buttonSkip", "btn_guest_sign_in"));
                    settle();
                }
                // After the language, as a user goes on: Skip on onboarding, then "Continue as guest".
                if (!userSteps.isEmpty() && tap(activity, userSteps.get(0))) {
                    System.out.println("[start] tapped " + userSteps.remove(0) + " on " + activity.getClass().getSimpleName());
                    settle();
                }
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next == null) break;
                Activity started = launch(next);
                if (started == null) break;
                activity = started;
            }
        } catch (RuntimeException e) {
            System.out.println("[start] the app failed on " + activity.getClass().getSimpleName() + ": " + e);
        }
        report(activity);
    }

    /**
     * Creates, starts and resumes the activity of the intent; null (with a note) when its class
     * is not in the build yet or it fails to start.
     */
    private Activity launch(Intent intent) {
        String name = intent.getComponent().getClassName();
        System.out.println("[start] launching " + name);
        try {
            Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            System.out.println("[start] " + name + " is not in the build yet; the app stops before it");
            return null;
        } catch (RuntimeException e) {
            System.out.println("[start] " + name + " failed to start: " + e);
            for (StackTraceElement element : e.getStackTrace()) {
                if (element.getClassName().startsWith("ae.")) {
                    System.out.println("[start]     at " + element);
                    break;
                }
            }
            return null;
        }
    }

    /** Runs the main looper until nothing has happened on it (including server answers) for a while. */
    private void settle() throws InterruptedException {
        long start = System.currentTimeMillis();
        long quietSince = start;
        while (System.currentTimeMillis() - start < MAX_WAIT_MS) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > QUIET_MS) {
                return;
            }
            Thread.sleep(50);
            // The app's clock goes on as a device's does, so that its delayed steps run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private boolean tap(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = id == 0 ? null : activity.findViewById(id);
        if (view == null || !view.isShown()) return false;
        view.performClick();
        return true;
    }

    private void report(Activity activity) throws Exception {
        if (activity == null) return;
        File png = new File(System.getProperty("start.png", "target/start-screen.png"));
        System.out.println("[start] screen reached: " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        for (String text : texts(activity.getWindow().getDecorView(), new ArrayList<>())) {
            System.out.println("[start]   " + text);
        }
        draw(activity.getWindow().getDecorView(), png);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            File dialogPng = new File(png.getPath().replaceAll("\\.png$", "") + "-dialog.png");
            System.out.println("[start] dialog on top of it:");
            for (String text : texts(dialog.getWindow().getDecorView(), new ArrayList<>())) {
                System.out.println("[start]   " + text);
            }
            draw(dialog.getWindow().getDecorView(), dialogPng);
        }
    }

    private List<String> texts(View view, List<String> out) {
        if (!view.isShown()) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private void draw(View view, File file) throws Exception {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            System.out.println("[start] nothing to draw: the window has no size");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] picture: " + file.getAbsolutePath());
    }
}
