package ae.gov.telvetro.mdubai.login;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;

/**
 * Test stand-in for Firebase Cloud Messaging, which needs Google's servers: the device's push
 * token is a fixed one. Used with instrumentedPackages "com.google.firebase.messaging".
 */
@Implements(FirebaseMessaging.class)
public class ShadowFirebaseMessaging {

    public static final String TOKEN = "fcm-test-token";

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    public static FirebaseMessaging getInstance() throws Exception {
        Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        Object u = unsafe.get(null);
        FirebaseMessaging messaging = (FirebaseMessaging) u.getClass().getMethod("allocateInstance", Class.class).invoke(u, FirebaseMessaging.class);
        // Made without its constructor, so its shadow is attached by hand.
        Field shadow = FirebaseMessaging.class.getDeclaredField("__robo_data__");
        shadow.setAccessible(true);
        shadow.set(messaging, new ShadowFirebaseMessaging());
        return messaging;
    }

    @Implementation
    public Task<String> getToken() {
        return Tasks.forResult(TOKEN);
    }
}
