package ae.belvatro.libraryuaepass.utils;

public class JNIMapperUtil {
    static {
        // Loads once at class init; native calls otherwise throw UnsatisfiedLinkError.
        System.loadLibrary("uaepass");
    }

    // Reads the security key from the native library
    public static String getKey(Class o) {
        return getStringForKey(o, "UAE_PASS_SEC");
    }

    public native static String getStringForKey(Object object, String key);
}
