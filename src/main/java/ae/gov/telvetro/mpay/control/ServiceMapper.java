package ae.gov.telvetro.mpay.control;

import java.util.HashMap;
import java.util.Map;

/**
 * What the app knows of each mPay service by its code: its logo, the subscription form that links
 * an account to it, and which of an account's claims is the account number shown for it.
 */
public final class ServiceMapper {

    private static final Map<String, Integer> serviceImages = new HashMap<>();
    private static final Map<String, Class> subscriptionForms = new HashMap<>();
    private static final Map<String, String> identifierClaims = new HashMap<>();

    static {
        // The claim that each service's subscription form sends as the account number.
        identifierClaims.put("DEWABILL", "DEWAacountNumber");
        identifierClaims.put("FEWABILL", "consumerNumber");
        identifierClaims.put("RTASALIK", "salikAccountNumber");
        identifierClaims.put("RTANOL", "CardTagID");
        identifierClaims.put("DUBILL", "UniqNumber");
        identifierClaims.put("DUTOPUP", "UniqNumber");
        identifierClaims.put("ETISALATBILL", "NationalNumber");
        identifierClaims.put("WASELRECHARGE", "NationalNumber");
        identifierClaims.put("EMPOWER", "accountId");
        identifierClaims.put("ENOCTopup", "customerCode");
        identifierClaims.put("DCTOPUP", "DC_ACCOUNT_NUMBER");
    }

    private ServiceMapper() {
    }

    public static void addServiceImage(String serviceCode, int imageId) {
        serviceImages.put(serviceCode, imageId);
    }

    /** The service's logo, or 0 when none is known. */
    public static int getServiceImageId(String serviceCode) {
        Integer id = serviceImages.get(serviceCode);
        return id == null ? 0 : id;
    }

    public static void addSubscriptionClass(String serviceCode, Class form) {
        subscriptionForms.put(serviceCode, form);
    }

    /** The screen that links an account to the service, or null when it has none of its own. */
    public static Class getSubscriptionForm(String serviceCode) {
        return subscriptionForms.get(serviceCode);
    }

    /**
     * The account number among the account's claims: the service's own claim, or the only claim
     * of an account that has one; "" when neither is there.
     */
    public static String getIdentifier(String serviceCode, HashMap<String, String> identifiers) {
        if (identifiers == null || identifiers.isEmpty()) {
            return "";
        }
        String claim = identifierClaims.get(serviceCode);
        if (claim != null && identifiers.containsKey(claim)) {
            return identifiers.get(claim);
        }
        return identifiers.size() == 1 ? identifiers.values().iterator().next() : "";
    }
}
