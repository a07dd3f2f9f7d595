package ae.gov.telvetro.mpay.utils;

import ae.gov.telvetro.mdubai.MDubaiApplication;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BiFunction;

/**
 * Gateway base URLs and credentials of the current ENVIRONMENT, shared by the mPay clients and the
 * payment module. setEnvironment fills them; the secrets come from the native values reader that
 * it is given.
 */
public class EnvironmentMapper {

    /**
     * When this system property is set (e.g. http://127.0.0.1:8080), every base URL points at that
     * one server instead of the real hosts. Unset, the real hosts are used as written.
     */
    public static final String SERVER_URL_PROPERTY = "mdubai.server.url";

    public static final String kApplicationName = "mDubai";
    public static final String kApplicationPlatform = "Android";
    public static final String kBasicAuthUserName = SecureStringUtil.decrypt("");
    public static final String QA_BASIC_AUTH_PASSWORD = SecureStringUtil.decrypt("");

    public static String kBasicAuthPassword;
    public static String AUTH_USER;
    public static String AUTH_KEY;
    public static String YEAR_OF_ZYED_SERVICE_ID;

    public static String BASE_URL;
    public static String CLASSIFICATION_URL;
    public static String BASE_PAYMENT_URL;
    public static String BASE_URL_SECURE_PAYMENT;

    private static ENVIRONMENT environment = ENVIRONMENT.PROD;

    public static ENVIRONMENT getEnvironment() {
        return environment;
    }

    public static boolean isProduction() {
        return environment == ENVIRONMENT.PROD;
    }

    /**
     * jniValues reads one named value of the native library for the application context.
     */
    public static void setEnvironment(ENVIRONMENT env, BiFunction<String, Context, String> jniValues) {
        environment = env;
        Context context = MDubaiApplication.getAppContext();
        if (env == ENVIRONMENT.PROD) {
            BASE_URL = toServer("https://api.dubai.gov.ae/secure/");
            CLASSIFICATION_URL = toServer("https://apis.dubai.gov.ae/secure/");
            kBasicAuthPassword = jniValues.apply("BASIC_AUTH_PASSWORD", context);
        } else {
            BASE_URL = toServer("https://api.qa.dubai.gov.ae/secure/");
            CLASSIFICATION_URL = toServer("https://stg-apis.dubai.gov.ae/secure/");
            kBasicAuthPassword = QA_BASIC_AUTH_PASSWORD;
        }
        BASE_PAYMENT_URL = BASE_URL + "dsg/mwallet/5.0.0/";
        BASE_URL_SECURE_PAYMENT = BASE_URL + "mpay/5.0.0/";
        AUTH_USER = jniValues.apply("AUTH_USER", context);
        AUTH_KEY = jniValues.apply("AUTH_KEY", context);
        YEAR_OF_ZYED_SERVICE_ID = jniValues.apply("YEAR_OF_ZAYED_SERVICE_ID", context);
    }

    /**
     * With SERVER_URL_PROPERTY set, gives url with its scheme and host replaced by that server
     * (ws/wss URLs get the server's ws form); otherwise, or for a value that is not a URL, url as
     * it is. Example: https://api.dubai.gov.ae/secure/ gives http://127.0.0.1:8080/secure/.
     */
    public static String toServer(String url) {
        String server = System.getProperty(SERVER_URL_PROPERTY);
        int host = url == null ? -1 : url.indexOf("://");
        if (server == null || server.isEmpty() || host < 0)
            return url;
        int path = url.indexOf('/', host + 3);
        if (server.endsWith("/"))
            server = server.substring(0, server.length() - 1);
        if (url.startsWith("ws"))
            server = "ws" + server.substring(server.indexOf(':'));
        return server + (path < 0 ? "" : url.substring(path));
    }

    /**
     * Applies toServer to every static String field of holder that can be set (MDubaiUrls).
     */
    public static void toServer(Class<?> holder) {
        try {
            for (Field field : holder.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (field.getType() == String.class && Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)) {
                    field.setAccessible(true);
                    field.set(null, toServer((String) field.get(null)));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
