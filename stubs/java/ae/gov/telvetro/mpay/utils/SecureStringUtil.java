package ae.gov.telvetro.mpay.utils;

/**
 * Stand-in for the app's string obfuscator, whose scheme is not part of this tree. It hides and
 * reveals nothing: encrypt and decrypt return their argument unchanged (the app's hidden constants
 * are passed in as "", so they stay empty).
 */
public class SecureStringUtil {

    public static String encrypt(String value) {
        return value;
    }

    public static String decrypt(String value) {
        return value;
    }
}
