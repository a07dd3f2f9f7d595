package ae.gov.telvetro.mdubai.microapps.journey;

/**
 * The journeys that the app opens by name rather than from the remote configuration: the name sent
 * as the request's journey (and, for DP fines, as the fines' entity).
 */
public enum JourneyId {
    AMAF_DONATION("amaf_donation"),
    DP_FINES("dp_fines");

    private final String value;

    JourneyId(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
