package ae.gov.telvetro.mpay;

/**
 * The mPay ids of the service providers (entities) that the screens treat apart: each is the
 * provider's id in the subscribed entities and the entityId of its services.
 */
public final class ApplicationConstants {

    public static final String SP_RTA = "RTA";
    public static final String SP_DP = "DP";
    public static final String SP_DU = "DU";
    public static final String SP_ETISALAT = "ETISALAT";
    public static final String SP_DUBAI_CUSTOMS = "DC";

    private ApplicationConstants() {
    }
}
