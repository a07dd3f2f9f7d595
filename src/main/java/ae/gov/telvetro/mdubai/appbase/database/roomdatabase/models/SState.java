package ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models;

/**
 * The states a service can have in the content system, by the type number of its State row.
 */
public enum SState {
    UP(0), DOWN(1);

    private final int type;

    SState(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns null for a type number that no state has.
     */
    public static SState fromType(int type) {
        for (SState state : values()) {
            if (state.type == type) {
                return state;
            }
        }
        return null;
    }
}
