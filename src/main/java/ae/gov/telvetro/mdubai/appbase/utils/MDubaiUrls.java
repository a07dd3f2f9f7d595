/*
 * Holds process-wide static strings for backend service endpoints and credentials. Values that
 * never change are decrypted once when the class loads. Every other field stays null until
 * setEnvironment runs. That method first hands the environment, with getJniValues as a lookup
 * callback, to EnvironmentMapper. It then fills the credentials and base hosts in either the
 * production branch or a shared branch for every other environment, and builds the endpoint URLs
 * by appending fixed paths to those hosts. Callers must run setEnvironment before reading any
 * non-final field, and a later call overwrites the shared state for the whole process.
 */
package ae.gov.telvetro.mdubai.appbase.utils;

import ae.gov.telvetro.mpay.utils.ENVIRONMENT;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;
import ae.gov.telvetro.mpay.utils.SecureStringUtil;
//PENDING import ae.gov.telvetro.resourcemanager.client.ResourceClient;
import ae.belvatro.libraryuaepass.utils.JNIMapperUtil;

import android.content.Context;

public class MDubaiUrls {

    /**
     * These static finals are decrypted during class initialization, before any setEnvironment
     * call. They are fixed for the life of the process and do not change when the environment
     * changes.
     */
    public static final String kMobileAppServiceUsername = SecureStringUtil.decrypt("");
    public static final String kMobileAppServicePassword = SecureStringUtil.decrypt("");
    public static final String kGOOGLE_API_KEY = SecureStringUtil.decrypt("");

    public static final String kDubaiPoliceCustomerID = SecureStringUtil.decrypt("");
    public static final String kDubaiPoliceAPIKey = SecureStringUtil.decrypt("");
    /**
     * Copied from EnvironmentMapper when this class initializes and then frozen by final. Unlike
     * kBasicAuthPassword, a later setEnvironment never reassigns it.
     */
    public static final String kBasicAuthUserName = EnvironmentMapper.kBasicAuthUserName;
    /**
     * Starts as an empty literal, and nothing in this class ever assigns it.
     */
    public static String HAPPINESS_SP_ID = "";
    /**
     * Reassigned in both branches of setEnvironment. It is read from EnvironmentMapper only after
     * EnvironmentMapper.setEnvironment has been called with the new environment.
     */
    public static String kBasicAuthPassword;
    /**
     * Null until setEnvironment. Every URL derived from it is built later in that same method, so
     * reading either kind of field earlier gives null.
     */
    public static String BASE_URL;
    public static String GSB_BASE_URL;
    /**
     * Initialized here so it is non-null even before setEnvironment. The production branch assigns
     * the same host again, and the other branch swaps in the staging host.
     */
    public static String STG_BASE_URL = "https://apis.dubai.gov.ae/";
    /**
     * Final and outside both branches, so DED_LEGAL_TYPES_MOCK and MAKANAI_NO_MOCK point at this
     * host even when the environment is production.
     */
    public static final String QA_BASE_URL = "https://api.qa.dubai.gov.ae/secure/";

    public static String BASE_URL_QR_IDS;
    public static String BASE_URL_QR_API;
    public static String MOSQUE_URL;

    public static String METRO_TIMINGS_URL;

    //Mparking url
    public static String MPARKING_URL;
    public static String MPARKING_NEW;
    public static String MDATETIME_VALIDATE;
    public static String MOBILE_APP_SERVICE_URL;
    public static String PRAYER_TIME_URL;
    public static String GOOGLE_MAP_REST;
    public static String GOOGLE_DIRECTIONS_URL;
    public static String STATIC_MAP;
    public static String GOOGLE_API_URL;
    public static String PERSONAL_LOAN_CAL_URL;

    public static String UAE_PASS_BASE_URL;

    public static String USER_CONFIG_URL;
    /**
     * A relative path with no host or trailing service name. Callers must prefix a base URL
     * themselves, because setEnvironment does not combine it with anything.
     */
    public static final String DUBAI_PULSE_OAUTH = "dde/dubaipulse/opendata/5.0.0/";
    public static String DED_LEGAL_TYPES_MOCK;

    public static String DEWA_URL;

    /**
     * The %1$s slot is meant for String.format with a single argument, the language code, before
     * the URL is opened.
     */
    public static final String UAE_PASS_WEB_UPGRADE_URL = "https://selfcare.uaepass.ae/account-upgrade?language=%1$s";

    public static final String UAE_PASS_WEB_ABOUT_US_URL = "https://selfcare.uaepass.ae/about";

    public static final String UAE_PASS_WEB_HOME_URL = "https://selfcare.uaepass.ae";

    public static final String UAE_PASS_CREATE_URL = "https://stg-registration.uaepass.ae/?acr_values=urn:digitalid:authentication:flow:mobile&client_id={Client_ID}&redirect_uri={Your Redirect URL}&response_type=code&scope=openid&ui_locales=en";

    public static String DP_TRAFFIC_URL;

    public static String DEWA_CONSUMPTIONS_URL;

    public static String DP_GOOD_CONDUCT_URL;

    public static String FEWA_URL;

    public static String FINES_URL;
    /**
     * These two are host-less relative paths. Unlike the fields built in setEnvironment, no base
     * URL is attached here.
     */
    public static final String ACCIDENTS_URL = "dubaipolice/accident/5.0.0/accidents";
    public static final String SPEED_LIMITS_URL = "dubaipolice/road/5.0.0/speedlimits";

    public static String MFEEDBACK_URL;

    public static String MFEEDBACK_IMAGE_URL;

    //e-complain
    public static String ECOMPLAIN_MOB_URL;

    public static String ESUGGESTION_MOB_URL;

    public static String MWALLET_EDI_KEY;

    public static String M_PARKING_USERNAME;

    public static String M_PARKING_PASSWORD;

    //QR Authentication
    public static String kQRCodeAuthUserName;

    public static String kQRCodeAuthPassword;

    public static String MFEEDBACK_WS_AUTH_USER ;

    public static String MFEEDBACK_WS_AUTH_KEY;

    public static  String EVENTS_API_USER_NAME;

    public static  String EVENTS_API_PASSWORD;

    public static String AUTH_USER;

    public static String AUTH_KEY;

    public static String WS_PASSWORD;
    public static String WS_USER_NAME;

    public static String ESUGGEST_USERNAME;
    public static String ESUGGEST_PASSWORD;

    public static String HAPPINESS_USERNAME;
    public static String HAPPINESS_PASSWORD;
    public static String HAPPINESS_SECRET;

    public static String MWALLET_RENEW_SERVICE_KEY;

    public static String MWALLET_DED_SERVICE_KEY;

    public static String MWALLET_DP_GOODCONDUCT_KEY;
    public static String MWALLET_ENOC_KEY;

    public static String MWALLET_DEWA_KEY;

    //Watson

    public static String BASE_URL_WATSON;

    public static String RASHID_URL;

    public static String WATSON_URL;

    public static String BUSINESS_DIRECTORY_API_KEY;

    public static String MWALLET_FEWA_KEY;

    public static String CHAT_BOT_URL;

    public static String UAE_PASS_CLIENT_ID;

    public static String UAE_PASS_CLIENT_SECRET;

    public static String MWALLET_YALLA_KEY;
    public static String MWALLET_RTA_KEY;
    public static String MWALLET_USTA_KEY;
    public static String MWALLET_DUBAIAM_KEY;
    public static String MWALLET_DP_FINES_KEY;
    public static String MWALLET_AMAF_KEY;
    public static String UAE_PASS_CLIENT_ID_FV;
    public static String UAE_PASS_CLIENT_SECRET_FV;
    public static final String QA_BASIC_AUTH_USER_NAME = SecureStringUtil.decrypt("");
    public static final String QA_BASIC_AUTH_PASSWORD = SecureStringUtil.decrypt("");
    public static final String QA_MWALLET_RENEW_SERVICE_KEY = SecureStringUtil.decrypt("");
    public static final String QA_MWALLET_DED_SERVICE_KEY = SecureStringUtil.decrypt("");
    public static final String DP_USER = SecureStringUtil.decrypt("");
    public static String MWALLET_ALBER_UDHEYA;
    public static String MWALLET_DCHARITY_UDHEYA;
    public static String MWALLET_CLASSIFIED_ADS_BAYAN;
    public static String MWALLET_CLASSIFIED_ADS_EMARAT;

    public static String ENOC_URL;

    public static String AMPLITUDE_KEY;
    public static String MWALLET_RTA_SPARKING;

    public static String MWALLET_AL_MAJLIS;
    public static String MWALLET_RESIDENCY;

    public static String MWALLET_KHDA;
    public static String MWALLET_DLD;

    public static String EMPOST_URL;

    public static String IDS_TOKEN_URL;
    public static String IDS_CLIENT_ID;
    public static String IDS_CLIENT_SECRET;
    public static String MY_ID_CLIENT_ID;
    public static String MY_ID_CLIENT_SECRET;

    public static String MWALLET_DP_PROSECUTION;
    public static String MWALLET_POLICE_CLEARANCE_KEY;
    public static String MWALLET_EASY_PAY;
    public static String MWALLET_PREMARTIAL_KEY;
    public static String MWALLET_RENEWAL_KEY;

    public static String MWALLET_MPARKING_KEY;
    public static String MWALLET_MBRHEPA_KEY;
    public static String MWALLET_MBRHEES_KEY;
    public static String M_WALLET_ANSARI_REMITTANCE;
    public static String MWALLET_DLDTWIMC_KEY;
    public static String MWALLET_DLDVC_KEY;
    public static String M_WALLET_AMAFMRC;
    public static String M_WALLET_AMAFERC;
    public static String M_WALLET_BVINSURANCE;
    public static String M_WALLET_MINOR_REVENUE;
    public static String DOMESTIC_COURIER;
    public static String DOMESTIC_RESIDENCY;
    public static String M_WALLET_DONS;
    public static String M_WALLET_DRONE_REG;
    public static String M_WALLET_SABVEHICLE;
    public static String M_WALLET_TAREEJ;
    public static String M_WALLET_PTFINES;
    public static String M_WALLET_BLFINES;

    public static String M_WALLET_DOMESTIC_WORKER_RESIDENCY_MAIN;
    public static String M_WALLET_DOMESTIC_WORKER_WPP;

    public static String PRAYER_TIME_URL_V2;

    public static String ZAKAT_FUND;
    public static String MWALLET_DLDFC_KEY;
    public static String FITNESS_URL;
    public static String BUSINESS_DIRECTORY_URL;

    public static String CDA_URL;
    //rta car details

    public static String RTA_CAR_RETREIVAL;

    public static String DU_AUTO_SUBSCRIBE_URL;

    public static String PROPERTY_TRANSACTIONS_URL;

    //mrhe
    public static String APPLICATION_STATUS_URL;
    public static String MRHE_TRANSLATION_LOOKUPS;

    public static String EJARI_URL;

    public static String KHDA_URL;
    public static String TRAINING_INSTITUTE_URL;
    public static String EVENTS_URL;
    public static String COURT_URL;

    public static String LICENSES_NEW;

    public static String LOCATION_NEW;

    public static String DASHBOARD_URL;

    private static String GAMIFICATION_URL;

    public static String RESET_MYID_PASSWORD_URL;

    public static String NOTIFICATION_URL;

    public static String CONFIG_LOOKUPS_URL;

    public static String GDRFA_LOOKUPS_URL;

    public static String RESOURCE_MANAGER_LOOKUP;

    public static String RERA_CALCULATOR_URL;

    // journey
    public static final String MICRO_SERVICE_JOURNEY_SUB_URL ="secure/sdg/brinorio/paperless/5.0.0/api/journey";
    /**
     * Relative journey path. It has no host and gets combined with JOURNEY_BASE_URL, which
     * setEnvironment picks per environment and which ends with a slash to join it.
     */
    public static final String JOURNEY_SUB_URL ="secure/sdg/paperless/5.0.0/api/journey";
    /**
     * Version path segment ending in a slash. It can therefore sit between a service path and the
     * next segment without extra separators.
     */
    public static final String API_VERSION_1 = "1.0.0/";
    /**
     * Appended directly to service paths. For example, the CDA path becomes cda/volunteers/5.0.0/
     * on BASE_URL.
     */
    public static final String API_VERSION = "5.0.0/";
    //For log file upload
    private static String LOGS_URL;

    /**
     * Read-only access to the private LOGS_URL. It returns null until setEnvironment has assigned
     * it at the end of its derived-URL section.
     */
    public static String getLogsUrl() {
        return LOGS_URL;
    }

    /**
     * The current environment is not stored in this class; it is read back from EnvironmentMapper
     * each time.
     */
    public static ENVIRONMENT getEnvironment() {
        return EnvironmentMapper.getEnvironment();
    }

    /**
     * The order of steps matters. EnvironmentMapper receives the environment and the getJniValues
     * method reference first, then the modules are told the environment's code. Only after that
     * are this class's fields filled from EnvironmentMapper and the branch values. A null env
     * fails at env.getEnv() before the branch is reached.
     */
    public static void setEnvironment(ENVIRONMENT env) {
        EnvironmentMapper.setEnvironment(env, MDubaiUrls::getJniValues);
        ENVIRONMENT.setEnvForModules(env.getEnv());
        // Only PROD takes this branch. Every other ENVIRONMENT value shares the else branch,
        // including any staging or QA constant.
        if (env == ENVIRONMENT.PROD) {
            GSB_BASE_URL = "https://gsb.dubai.gov.ae/secure/";

            BASE_URL = "https://api.dubai.gov.ae/secure/";
            BASE_URL_QR_IDS = "https://ids.dubai.gov.ae";
            BASE_URL_QR_API = "https://api.dubai.gov.ae";
            STG_BASE_URL = "https://apis.dubai.gov.ae/";
            // Read at this point rather than at class load, so it takes whatever EnvironmentMapper
            // holds after setEnvironment was handed the new environment.
            kBasicAuthPassword = EnvironmentMapper.kBasicAuthPassword;
            M_PARKING_USERNAME = "";
            M_PARKING_PASSWORD = "";
            MFEEDBACK_WS_AUTH_USER = SecureStringUtil.decrypt("");
            MFEEDBACK_WS_AUTH_KEY = SecureStringUtil.decrypt("");
            AUTH_USER = SecureStringUtil.decrypt("");
            AUTH_KEY = SecureStringUtil.decrypt("");
            WS_PASSWORD = SecureStringUtil.decrypt("");
            WS_USER_NAME = SecureStringUtil.decrypt("");
            ESUGGEST_USERNAME = SecureStringUtil.decrypt("");
            ESUGGEST_PASSWORD = SecureStringUtil.decrypt("");
            HAPPINESS_USERNAME = SecureStringUtil.decrypt("");
            HAPPINESS_PASSWORD = SecureStringUtil.decrypt("");
            HAPPINESS_SECRET = SecureStringUtil.decrypt("");
            MWALLET_RENEW_SERVICE_KEY = SecureStringUtil.decrypt("");
            MWALLET_DED_SERVICE_KEY = SecureStringUtil.decrypt("");
            MWALLET_DP_GOODCONDUCT_KEY = SecureStringUtil.decrypt("");
            MWALLET_ENOC_KEY = SecureStringUtil.decrypt("");
            MWALLET_DEWA_KEY = SecureStringUtil.decrypt("");
            kQRCodeAuthUserName = SecureStringUtil.decrypt("");
            kQRCodeAuthPassword = SecureStringUtil.decrypt("");
            // Production sets a separate host for this chat service, while the else branch assigns
            // its own value for the same field.
            BASE_URL_WATSON = "https://saad.dubai.gov.ae";
            MWALLET_FEWA_KEY = SecureStringUtil.decrypt("");


            GAMIFICATION_URL = "https://api.dubai.gov.ae/secure/thegamifier/mambo/";
            RASHID_URL = "https://rashid.ae/LifeEvents/chat.html?viewMode=1&channel=Dubainowiframe";
            WATSON_URL = "https://rashid.ae/Business/?viewMode=1";

            BUSINESS_DIRECTORY_API_KEY = SecureStringUtil.decrypt("");
            CHAT_BOT_URL = "wss://rashid.ae/DXBNowChatBot/watsonChatServiceEndpoint";

            UAE_PASS_CLIENT_ID = SecureStringUtil.decrypt("");
            UAE_PASS_CLIENT_SECRET = SecureStringUtil.decrypt("");

            //client id and secret key for full version
            UAE_PASS_CLIENT_ID_FV = SecureStringUtil.decrypt("");
            UAE_PASS_CLIENT_SECRET_FV = SecureStringUtil.decrypt("");

            MWALLET_YALLA_KEY = SecureStringUtil.decrypt("");
            MWALLET_RTA_KEY = SecureStringUtil.decrypt("");
            MWALLET_EDI_KEY = SecureStringUtil.decrypt("");
            MWALLET_USTA_KEY = SecureStringUtil.decrypt("");
            MWALLET_DUBAIAM_KEY = SecureStringUtil.decrypt("");
            MWALLET_AMAF_KEY = SecureStringUtil.decrypt("");
            MWALLET_DP_FINES_KEY = SecureStringUtil.decrypt("");
            MWALLET_AL_MAJLIS = SecureStringUtil.decrypt("");
            MWALLET_RESIDENCY = SecureStringUtil.decrypt("");
            MWALLET_KHDA = SecureStringUtil.decrypt("");
            MWALLET_DLD = SecureStringUtil.decrypt("");
            MWALLET_RTA_SPARKING = SecureStringUtil.decrypt("");
            MWALLET_DP_PROSECUTION = SecureStringUtil.decrypt("");
            MWALLET_POLICE_CLEARANCE_KEY = SecureStringUtil.decrypt("");
            MWALLET_EASY_PAY = SecureStringUtil.decrypt("");
            MWALLET_PREMARTIAL_KEY = SecureStringUtil.decrypt("");
            MWALLET_RENEWAL_KEY = SecureStringUtil.decrypt("");

            MWALLET_CLASSIFIED_ADS_BAYAN = SecureStringUtil.decrypt("");
            MWALLET_CLASSIFIED_ADS_EMARAT = SecureStringUtil.decrypt("");

            MWALLET_ALBER_UDHEYA = SecureStringUtil.decrypt("");
            MWALLET_DCHARITY_UDHEYA = SecureStringUtil.decrypt("");

            // Must follow the BASE_URL_QR_IDS assignment above because it concatenates that field.
            // Here it gives the production identity host followed by /oauth2/.
            IDS_TOKEN_URL = BASE_URL_QR_IDS + "/oauth2/";
            IDS_CLIENT_ID = SecureStringUtil.decrypt("");
            IDS_CLIENT_SECRET = SecureStringUtil.decrypt("");

            MY_ID_CLIENT_ID = SecureStringUtil.decrypt("");
            MY_ID_CLIENT_SECRET = SecureStringUtil.decrypt("");

            EVENTS_API_USER_NAME = SecureStringUtil.decrypt("");
            EVENTS_API_PASSWORD = SecureStringUtil.decrypt("");
            // JOURNEY_BASE_URL is declared further down the class. A method body may assign a
            // static field declared later, so this compiles.
            JOURNEY_BASE_URL = "https://api.dubai.gov.ae/";
            AMPLITUDE_KEY = SecureStringUtil.decrypt("");

            MWALLET_MPARKING_KEY = SecureStringUtil.decrypt("");
            MWALLET_MBRHEPA_KEY = SecureStringUtil.decrypt("");
            MWALLET_MBRHEES_KEY = SecureStringUtil.decrypt("");

            MWALLET_DLDTWIMC_KEY = SecureStringUtil.decrypt("");
            MWALLET_DLDVC_KEY = SecureStringUtil.decrypt("");
            M_WALLET_AMAFMRC = SecureStringUtil.decrypt("");
            M_WALLET_AMAFERC = SecureStringUtil.decrypt("");

            M_WALLET_BVINSURANCE = SecureStringUtil.decrypt("");
            M_WALLET_MINOR_REVENUE = SecureStringUtil.decrypt("");
            DOMESTIC_COURIER = SecureStringUtil.decrypt("");
            M_WALLET_DONS = SecureStringUtil.decrypt("");
            M_WALLET_DRONE_REG = SecureStringUtil.decrypt("");
            M_WALLET_SABVEHICLE = SecureStringUtil.decrypt("");
            M_WALLET_TAREEJ = SecureStringUtil.decrypt("");
            M_WALLET_PTFINES = SecureStringUtil.decrypt("");
            M_WALLET_BLFINES = SecureStringUtil.decrypt("");


            M_WALLET_DOMESTIC_WORKER_RESIDENCY_MAIN = SecureStringUtil.decrypt("");
            M_WALLET_DOMESTIC_WORKER_WPP = SecureStringUtil.decrypt("");
            MWALLET_DLDFC_KEY = SecureStringUtil.decrypt("");

            DOMESTIC_RESIDENCY = SecureStringUtil.decrypt("");


        } else {
            // Non-production branch. It assigns most of the same fields as the production branch,
            // but M_WALLET_ANSARI_REMITTANCE is assigned only here. After a later switch to
            // production, that field keeps the value from this branch, or stays null if this
            // branch never ran.
            AMPLITUDE_KEY = SecureStringUtil.decrypt("");
            M_WALLET_DOMESTIC_WORKER_RESIDENCY_MAIN = SecureStringUtil.decrypt("");
            M_WALLET_DOMESTIC_WORKER_WPP = SecureStringUtil.decrypt("");
            M_WALLET_TAREEJ = SecureStringUtil.decrypt("");
            M_WALLET_PTFINES = SecureStringUtil.decrypt("");
            M_WALLET_BLFINES = SecureStringUtil.decrypt("");
            M_WALLET_MINOR_REVENUE = SecureStringUtil.decrypt("");
            M_PARKING_USERNAME = "";
            M_PARKING_PASSWORD = "";


            GSB_BASE_URL = "https://gsb.qa.dubai.gov.ae/secure/";
            BASE_URL = "https://api.qa.dubai.gov.ae/secure/";
            STG_BASE_URL = "https://stg-apis.dubai.gov.ae/";
            BASE_URL_QR_IDS = "https://ids.qa.dubai.gov.ae";
            BASE_URL_QR_API = "https://api.qa.dubai.gov.ae";

            // Read after EnvironmentMapper.setEnvironment, the same as in the production branch,
            // so both branches take the password from the same source.
            kBasicAuthPassword = EnvironmentMapper.kBasicAuthPassword;
            MFEEDBACK_WS_AUTH_USER = SecureStringUtil.decrypt("");
            MFEEDBACK_WS_AUTH_KEY = SecureStringUtil.decrypt("");
            AUTH_USER = SecureStringUtil.decrypt("");
            AUTH_KEY = SecureStringUtil.decrypt("");
            WS_PASSWORD = SecureStringUtil.decrypt("");
            WS_USER_NAME = SecureStringUtil.decrypt("");
            ESUGGEST_USERNAME = SecureStringUtil.decrypt("");
            ESUGGEST_PASSWORD = SecureStringUtil.decrypt("");
            HAPPINESS_USERNAME = SecureStringUtil.decrypt("");
            HAPPINESS_PASSWORD = SecureStringUtil.decrypt("");
            HAPPINESS_SECRET = SecureStringUtil.decrypt("");
            // These two reuse the final QA_ fields that were decrypted once at class load, instead
            // of decrypting again here as the production branch does.
            MWALLET_RENEW_SERVICE_KEY = QA_MWALLET_RENEW_SERVICE_KEY;
            MWALLET_DED_SERVICE_KEY = QA_MWALLET_DED_SERVICE_KEY;
            MWALLET_DP_GOODCONDUCT_KEY = SecureStringUtil.decrypt("");
            MWALLET_ENOC_KEY = SecureStringUtil.decrypt("");
            MWALLET_DEWA_KEY = SecureStringUtil.decrypt("");
            kQRCodeAuthUserName = SecureStringUtil.decrypt("");
            kQRCodeAuthPassword = SecureStringUtil.decrypt("");

            BASE_URL_WATSON = "";
            GAMIFICATION_URL = "https://api.qa.dubai.gov.ae/secure/thegamifier/mambo/";
            RASHID_URL = "https://rashidui.dubai.ae/RashidQA?viewMode=1&channel=Dubainowiframe";
            // Concatenates BASE_URL_WATSON, so it has to come after that field's assignment on the
            // line above.
            WATSON_URL = BASE_URL_WATSON + "/Business/?viewMode=1";

            BUSINESS_DIRECTORY_API_KEY = SecureStringUtil.decrypt("");
            MWALLET_FEWA_KEY = SecureStringUtil.decrypt("");
            MWALLET_DP_FINES_KEY = SecureStringUtil.decrypt("");
            MWALLET_AMAF_KEY = SecureStringUtil.decrypt("");

            CHAT_BOT_URL = "wss://rashidui.dubai.ae/DXBNowChatBot/watsonChatServiceEndpoint";

            UAE_PASS_CLIENT_ID = SecureStringUtil.decrypt("");
            UAE_PASS_CLIENT_SECRET = SecureStringUtil.decrypt("");

            //client id and secret key for full version
            UAE_PASS_CLIENT_ID_FV = "YOUR_UAE_PASS_CLIENT_ID";
            UAE_PASS_CLIENT_SECRET_FV = "";
            MWALLET_ALBER_UDHEYA = SecureStringUtil.decrypt("");
            MWALLET_DCHARITY_UDHEYA = SecureStringUtil.decrypt("");

            MWALLET_YALLA_KEY = SecureStringUtil.decrypt("");

            MWALLET_RTA_KEY = SecureStringUtil.decrypt("");
            MWALLET_EDI_KEY = SecureStringUtil.decrypt("");
            MWALLET_USTA_KEY = SecureStringUtil.decrypt("");
            MWALLET_DUBAIAM_KEY = SecureStringUtil.decrypt("");
            MWALLET_RESIDENCY = SecureStringUtil.decrypt("");
            MWALLET_AL_MAJLIS = SecureStringUtil.decrypt("");
            MWALLET_KHDA = SecureStringUtil.decrypt("");
            MWALLET_DLD = SecureStringUtil.decrypt("");
            MWALLET_RTA_SPARKING = SecureStringUtil.decrypt("");
            MWALLET_DP_PROSECUTION = SecureStringUtil.decrypt("");
            MWALLET_POLICE_CLEARANCE_KEY = SecureStringUtil.decrypt("");
            MWALLET_EASY_PAY = SecureStringUtil.decrypt("");
            SecureStringUtil.encrypt("");

            MWALLET_CLASSIFIED_ADS_BAYAN = SecureStringUtil.decrypt("");
            MWALLET_CLASSIFIED_ADS_EMARAT = SecureStringUtil.decrypt("");

            // Same derivation as in the production branch, but BASE_URL_QR_IDS now holds the QA
            // identity host, so the token URL moves with it.
            IDS_TOKEN_URL = BASE_URL_QR_IDS + "/oauth2/";
            IDS_CLIENT_ID = SecureStringUtil.decrypt("");
            IDS_CLIENT_SECRET = SecureStringUtil.decrypt("");

            MY_ID_CLIENT_ID = SecureStringUtil.decrypt("");
            MY_ID_CLIENT_SECRET = SecureStringUtil.decrypt("");

            EVENTS_API_USER_NAME = SecureStringUtil.decrypt("");
            EVENTS_API_PASSWORD = SecureStringUtil.decrypt("");
            // Trailing slash kept so JOURNEY_SUB_URL, which starts without a slash, can be
            // appended directly.
            JOURNEY_BASE_URL = "https://api.qa.dubai.gov.ae/";

            MWALLET_PREMARTIAL_KEY = SecureStringUtil.decrypt("");
            MWALLET_RENEWAL_KEY = SecureStringUtil.decrypt("");

            MWALLET_MPARKING_KEY = SecureStringUtil.decrypt("");
            MWALLET_MBRHEPA_KEY = SecureStringUtil.decrypt("");
            MWALLET_MBRHEES_KEY = SecureStringUtil.decrypt("");
            DOMESTIC_RESIDENCY = SecureStringUtil.decrypt("");

            MWALLET_DLDTWIMC_KEY = SecureStringUtil.decrypt("");
            MWALLET_DLDVC_KEY = SecureStringUtil.decrypt("");
            MWALLET_DLDFC_KEY = SecureStringUtil.decrypt("");

            M_WALLET_SABVEHICLE = SecureStringUtil.decrypt("");
            M_WALLET_DRONE_REG = SecureStringUtil.decrypt("");
            M_WALLET_AMAFMRC = SecureStringUtil.decrypt("");
            M_WALLET_AMAFERC = SecureStringUtil.decrypt("");
            DOMESTIC_COURIER = SecureStringUtil.decrypt("");
            M_WALLET_BVINSURANCE = SecureStringUtil.decrypt("");
            M_WALLET_DONS = SecureStringUtil.decrypt("");
            M_WALLET_ANSARI_REMITTANCE = SecureStringUtil.decrypt("");


        }
        // Runs once here, after the branch has set the credentials and base hosts, and once more
        // at the end after every derived URL is built. Each call therefore receives the class at a
        // different stage of filling.
        EnvironmentMapper.toServer(MDubaiUrls.class);
        // From here on the code is common to both environments. Each URL is one of the base hosts
        // chosen above plus a fixed path, so this section must run after the branch. Moving it
        // earlier would concatenate null.
        MFEEDBACK_URL = BASE_URL + "";

        MFEEDBACK_IMAGE_URL = BASE_URL + "dsg/mfeedback/1.0.0/attachments";


        // CAR_AGENCIES_URL and the other GSB-based fields use the separate GSB host, which already
        // ends in secure/. The service name is appended with no version segment.
        CAR_AGENCIES_URL = GSB_BASE_URL + "CarAgencyLookupService";

        ECOMPLAIN_MOB_URL = GSB_BASE_URL + "";

        ESUGGESTION_MOB_URL = GSB_BASE_URL + "";

        RERA_CALCULATOR_URL = BASE_URL + "rera/rental/";


        // For example, in production this is the API host ending in secure/, followed by
        // rta/metroinquiry/5.0.0/.
        METRO_TIMINGS_URL = BASE_URL + "rta/metroinquiry/5.0.0/";

        DP_TRAFFIC_URL = GSB_BASE_URL + "ValidatingDPTrafficInquiryService";

        MOSQUE_URL = BASE_URL + "";

        MPARKING_URL = BASE_URL + "rta/mparking/5.0.0/";

        MDATETIME_VALIDATE = BASE_URL + "";

        MOBILE_APP_SERVICE_URL = BASE_URL + "";

        PRAYER_TIME_URL = BASE_URL + "";
        // The STG_BASE_URL-based URLs spell out secure/ in their paths. BASE_URL and GSB_BASE_URL
        // already end in secure/, but STG_BASE_URL stops at the host root.
        GOOGLE_DIRECTIONS_URL = STG_BASE_URL + "secure/google/maps/1.0.0/api/directions/json?";
        STATIC_MAP = STG_BASE_URL + "secure/google/maps/1.0.0/api/staticmap?";
        GOOGLE_MAP_REST = STG_BASE_URL + "secure/google/maps/";
        GOOGLE_API_URL = BASE_URL + "dsg/googleapis/";

        DAC_FLIGHT_STATUS_URL = BASE_URL + "dac/flightinfo/5.0.0/flightstatusbynumber?";

        PERSONAL_LOAN_CAL_URL = BASE_URL + "";

        EMPOST_URL = BASE_URL + "empost/";
        PROPERTY_TRANSACTIONS_URL = BASE_URL + "rera/transactions/";

        DEWA_CONSUMPTIONS_URL = BASE_URL + "dewa/";

        DEWA_URL = BASE_URL + "dewa/";
        FEWA_URL = BASE_URL + "fewa/";

        FINES_URL = BASE_URL + "";

        DED_LEGAL_TYPES = BASE_URL + "ded/reservetrade/";
        // Built from the final QA_BASE_URL, so this mock endpoint is the same in every environment
        // while DED_LEGAL_TYPES follows BASE_URL.
        DED_LEGAL_TYPES_MOCK = QA_BASE_URL + "ded/reservetrade/5.0.0.mock/";

        // Also fixed to the QA host in every environment, alongside the live Makani URL that is
        // built from BASE_URL.
        MAKANAI_NO_MOCK = QA_BASE_URL + "dm/makani/5.0.0.mock/";
        MAKANAI_NO = BASE_URL + "dm/makani/" + API_VERSION;
        // Unlike most of the neighbouring prefixes, this one ends at the version segment with no
        // trailing slash. Anything appended must start with its own separator.
        RESET_MYID_PASSWORD_URL = BASE_URL + "dsg/myidresetpwd/5.0.0";


        MAKANAI_NO = BASE_URL + "dm/makani/";

        //application Status
        APPLICATION_STATUS_URL = STG_BASE_URL + "secure/mbrhe/applicationstatus/";
        MRHE_TRANSLATION_LOOKUPS = STG_BASE_URL + "secure/mbrhe/lookup/";

        EJARI_URL = STG_BASE_URL + "";
        KHDA_URL = STG_BASE_URL + "secure/khda/institutes/";
        TRAINING_INSTITUTE_URL = STG_BASE_URL + "secure/khda/institutes/";
        EVENTS_URL = STG_BASE_URL + "secure/dtcm/events/";
        COURT_URL = STG_BASE_URL + "secure/dc/inquiry/";

        // These three are complete endpoint paths ending in a resource name, not prefixes. Callers
        // use them as they are rather than appending further path segments.
        MPARKING_NEW = STG_BASE_URL + "secure/sdg/dxbnw/mw-services/1.0.0/api/services/dp/reportaccident/driver/vehicles";
        LICENSES_NEW = STG_BASE_URL + "secure/sdg/dxbnw/mw-services/1.0.0/api/services/dp/reportaccident/driver/licenses";
        LOCATION_NEW = STG_BASE_URL + "secure/sdg/dxbnw/mw-services/1.0.0/api/services/dp/reportaccident/location";


        //The dashBoard URLs
        DASHBOARD_URL = BASE_URL + "sdg/brinorio/paperless/";
        DP_GOOD_CONDUCT_URL = BASE_URL + "";
        // DSG_LOOKUPS and CONFIG_LOOKUPS_URL are built to the same value from BASE_URL.
        DSG_LOOKUPS = BASE_URL + "dsg/lookups/";
        CONFIG_LOOKUPS_URL = BASE_URL + "dsg/lookups/";
        GDRFA_LOOKUPS_URL = STG_BASE_URL + "secure/sdg/dxbnw/mw-services/1.0.0/api/services/gdrfa/lookup";
        // Full path to the mobile resources endpoint on BASE_URL, versioned inline rather than
        // through API_VERSION.
        RESOURCE_MANAGER_LOOKUP = BASE_URL + "mpay/5.0.0/mobileresources";
        ENOC_URL = BASE_URL + "enoc/";


        //RTA SERVICE DETAILS
        RTA_CAR_RETREIVAL = BASE_URL + "rta/etraffictransaction/";


        DU_AUTO_SUBSCRIBE_URL = BASE_URL + "";

        // set theme url from resource manager
//PENDING         ResourceClient.setThemeURL(RESOURCE_MANAGER_LOOKUP, MDubaiUrls.kBasicAuthUserName, MDubaiUrls.kBasicAuthPassword);

        FITNESS_URL = BASE_URL + "dtcm/fitness/challenge/";

        BUSINESS_DIRECTORY_URL = BASE_URL + "";

        //CDA  service

        CDA_URL = BASE_URL + "cda/volunteers/" + API_VERSION;

        // NOTIFICATION_URL and UAE_PASS_BASE_URL share the same subscription prefix. The latter
        // also carries the 5.0.0/ version segment.
        NOTIFICATION_URL = BASE_URL + "dsg/mpaysubscription/";

        UAE_PASS_BASE_URL = BASE_URL + "dsg/mpaysubscription/5.0.0/";
        USER_CONFIG_URL = BASE_URL + "brinorio/config/";

        //For logs file
        LOGS_URL = BASE_URL + "";
        // Version two of the prayer-time endpoint uses the STG_BASE_URL host with secure/ in its
        // path, while PRAYER_TIME_URL above is based on BASE_URL.
        PRAYER_TIME_URL_V2 = STG_BASE_URL + "secure/iacad/prayertime/";
        ZAKAT_FUND =  BASE_URL + "zakat/calculation/";
        // Second hand-off of the class to EnvironmentMapper. It comes after the last derived URL,
        // so every field set by this method has been assigned by then.
        EnvironmentMapper.toServer(MDubaiUrls.class);

    }


    /**
     * These fields are declared after setEnvironment but are assigned only inside it, so each is
     * null until that method has run.
     */
    public static String CAR_AGENCIES_URL;

    public static String DED_LEGAL_TYPES;

    public static String DSG_LOOKUPS;
    public static String JOURNEY_BASE_URL;
    public static String DAC_FLIGHT_STATUS_URL;
    public static String MAKANAI_NO;
    public static String MAKANAI_NO_MOCK;

    /**
     * Matches the callback shape that setEnvironment passes to EnvironmentMapper as a method
     * reference. It looks up the given property name as a key through JNIMapperUtil, using the
     * supplied Context, and returns the string found.
     */
    public static String getJniValues(String propertyToBeEmbedded, Context context) {
        return JNIMapperUtil.getStringForKey(context, propertyToBeEmbedded);
    }

}
