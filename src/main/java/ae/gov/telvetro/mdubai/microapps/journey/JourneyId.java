package ae.gov.telvetro.mdubai.microapps.journey;

/**
 * The names of the journeys that the app opens on the journey engine by themselves.
 */
public enum JourneyId {
    DP_FINES("dp_fines");

    private final String value;

    JourneyId(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
