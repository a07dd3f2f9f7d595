package ae.gov.telvetro.mpay.utils;

/**
 * The backend environment the app talks to. getEnv is the name stored under ENVIRONMENT_KEY, so
 * valueOf(getEnv()) gives the constant back.
 */
public enum ENVIRONMENT {
    PROD("PROD"), QA("QA"), DEV("DEV");

    /**
     * The environment last set for the bundled modules (payment, journeys, UAE PASS), by name.
     */
    public static String envForModules = PROD.env;

    private final String env;

    ENVIRONMENT(String env) {
        this.env = env;
    }

    public String getEnv() {
        return env;
    }

    public static void setEnvForModules(String env) {
        envForModules = env;
    }
}
