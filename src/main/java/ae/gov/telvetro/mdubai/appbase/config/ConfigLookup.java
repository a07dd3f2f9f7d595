/*
 * Defines the fixed set of configuration lookups as enum constants, each pairing a lookup name
 * with a lookup type, version and platform. Every constant shown uses the SVC_CONFIG type, version
 * "1.0" and the "All" platform value.
 */
package ae.gov.telvetro.mdubai.appbase.config;

public class ConfigLookup {



    private final static String SVC_CONFIG = "SVC_CONFIG";
    private final static String ENOC_CONFIG = "ENOC_CONFIG";
    private final static String APP_CONFIG = "APP_CONFIG";

    private static final String PLATFORM_ANDROID = "Android";
    private static final String PLATFORM_ALL = "All";

    /**
     * The name passed to each constant is the lookup name, and it need not match the constant
     * itself: TRIVIA and DEWA_MOVE_IN use different strings.
     */
    public enum CONFIG{
        ENOC(ENOC_CONFIG, SVC_CONFIG, "1.0", PLATFORM_ALL),
        SOCIAL_LINKS("SOCIAL_LINKS", SVC_CONFIG, "1.0", PLATFORM_ALL),
        DEWA_MOVE_IN("DEWA_SUPPLY_1.0", SVC_CONFIG, "1.0", PLATFORM_ALL),
        DEWA_SUPPLY_FEES("DEWA_SUPPLY_FEES", SVC_CONFIG, "1.0", PLATFORM_ALL),
        ZAKAT_ALFITR("ZAKAT_ALFITR", SVC_CONFIG, "1.0", PLATFORM_ALL),
        TRIVIA("2021_GITEX", SVC_CONFIG, "1.0", PLATFORM_ALL),
        DEFAULT_AMOUNT("DEFAULT_AMOUNT", SVC_CONFIG, "1.0", PLATFORM_ALL);


        CONFIG(String name, String type, String version, String platform) {
            this.name = name;
            this.type = type;
            this.version = version;
            this.platform = platform;
        }

        String name, type, version, platform;

        public String getName () {
            return name;
        }

        public String getType () {
            return type;
        }

        public String getVersion () {
            return version;
        }

        public String getPlatform () {
            return platform;
        }
    }
}
