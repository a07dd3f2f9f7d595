package ae.gov.belvatro.journeyflow.model;

/**
 * Events that components post on the journey bus for the screen to act on. Each constant carries
 * the object last set on it (see NewScreenVC.triggerAction).
 */
public enum Trigger {
    SHOW_LOADER, HIDE_LOADER, SHOW_KEYBOARD, HIDE_KEYBOARD, RESET_CHECKBOX, PREVIEW_FILE, SHARE,
    SHARE_APPLINKS, DISMISS, PUSH_FRAGMENT, PERFORM_ACTION, EXIT_JOURNEY, SCAN_QR, MAP, FILE_PICKER,
    UPDATE_ADDRESS, SEND_DATA_TOSERVER, OPEN_TRANSACTION_HISTORY, UAEPASS_FACIAL_VERIFICATION,
    SERVICE_ID, VALIDATION, JOURNEY_LAUNCH, EDIT_ACTION;

    private Object object;

    public <T> Trigger setObject(T object) {
        this.object = object;
        return this;
    }

    public Object getObject() {
        return object;
    }

    /**
     * The trigger of this name (case-insensitive), or null.
     */
    public static Trigger getTrigger(String name) {
        for (Trigger trigger : values()) {
            if (trigger.name().equalsIgnoreCase(name)) {
                return trigger;
            }
        }
        return null;
    }
}
