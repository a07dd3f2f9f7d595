package ae.gov.telvetro.dsglogger;

/**
 * The app's log API: the signed-in user's name, which log entries carry once login has set it.
 */
public class DSGLogAPI {

    private static String userName;

    public static void setUserName(String name) {
        userName = name;
    }

    public static String getUserName() {
        return userName;
    }
}
