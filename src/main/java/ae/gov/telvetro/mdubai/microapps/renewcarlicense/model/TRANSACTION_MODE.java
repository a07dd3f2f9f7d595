/*
 * Numeric transaction-mode codes for a delivery. toString returns the code, so
 * String.valueOf(COURIER) is "1". from maps each UI_DELIVERY_OPTION to one code; for example,
 * RTA_OFFICE becomes COLLECTION (2).
 */
package ae.gov.telvetro.mdubai.microapps.renewcarlicense.model;

public enum TRANSACTION_MODE {
    COURIER (1),
    COLLECTION (2),
    MAIL_DELIVERY (4),
    KIOSK (6),
    EDOCUMENT (9),
    ;


    private int mId;

    @Override
    public String toString() {
        return String.valueOf(mId);
    }

    public int getId() {
        return mId;
    }

    TRANSACTION_MODE (int id){
        mId = id;
    }

    public static TRANSACTION_MODE from(final UI_DELIVERY_OPTION selectedDeliveryOption) {
        switch(selectedDeliveryOption){
            case COURIER_DELIVERY:
                return COURIER;
            case MAIL_DELIVERY:
                return MAIL_DELIVERY;
            case RTA_OFFICE:
                return COLLECTION;
            case RTA_KIOSK:
                return KIOSK;
            case EDOCUMENTS:
                return EDOCUMENT;
        }
        // Reached only if an option is missing from the switch.
        throw new RuntimeException("Unknown delivery option method");
    }
}
