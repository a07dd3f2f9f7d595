/*
 * Holds the string constants of the local actions that a component's url can name. Every constant
 * except SERVER starts with "#", and SERVER_CALL is the only one that ends with a colon.
 */
package ae.gov.belvatro.journeyflow.model;

/**
 * Prefixes of a component's url that name a local action instead of a server call.
 */
public final class ActionTypes {
    public static final String MESSAGE = "#MESSAGE";
    public static final String DISMISS = "#DISMISS";
    public static final String CLEAR = "#CLEAR";
    public static final String SENDLOCATION = "#SENDLOCATION";
    public static final String PDF = "#PDF";
    public static final String SHOW_PAYMENT_SUMMARY = "#SHOW_PAYMENT_SUMMARY";
    public static final String VIEW_TRANSACTIONS = "#VIEW_TRANSACTIONS";
    public static final String UAEPASS_FACIAL_VERIFICATION = "#UAEPASS_FACIAL_VERIFICATION";
    public static final String CALLBACK_CONTAINER = "#CALLBACK_CONTAINER";
    public static final String PREVIEW = "#PREVIEW";
    public static final String DEPENDENCY = "#DEPENDENCY";
    public static final String SCAN_QR = "#SCAN_QR";
    public static final String MAP = "#MAP";
    public static final String SHARE_APPLINKS = "#SHARE_APPLINKS";
    /**
     * "#SHARE" is also the start of "#SHARE_APPLINKS", so any startsWith test has to check
     * SHARE_APPLINKS before SHARE.
     */
    public static final String SHARE = "#SHARE";
    /**
     * The trailing colon is part of the constant, so only a url that carries the colon after
     * SERVER_CALL matches it.
     */
    public static final String SERVER_CALL = "#SERVER_CALL:";
    public static final String FILE_PICKER = "#FILE_PICKER";
    public static final String UPLOAD_FILE = "#UPLOAD_FILE";
    public static final String APPLY = "#APPLY";
    public static final String RESET = "#RESET";
    public static final String DELETE = "#DELETE";
    public static final String INSERT = "#INSERT";
    public static final String HIDE = "#HIDE";
    /**
     * A component's action type whose value change is sent to the server at once.
     */
    public static final String SERVER = "SERVER";

    /**
     * Not instantiable; the class only holds constants.
     */
    private ActionTypes() {
    }
}
