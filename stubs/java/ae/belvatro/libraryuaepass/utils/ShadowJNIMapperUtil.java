package ae.belvatro.libraryuaepass.utils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native library "uaepass" behind JNIMapperUtil, which does not exist on this
 * host: a Robolectric shadow (listed under shadows in src/test/resources/robolectric.properties)
 * that skips System.loadLibrary and gives each key's value from the system property
 * "jni.KEY" (for example -Djni.APP_DYNAMIC_URL=...), or "" when it is not set.
 */
@Implements(value = JNIMapperUtil.class, isInAndroidSdk = false)
public class ShadowJNIMapperUtil {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static String getStringForKey(Object object, String key) {
        return System.getProperty("jni." + key, "");
    }
}
