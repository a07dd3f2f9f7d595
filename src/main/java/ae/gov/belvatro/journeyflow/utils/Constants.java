package ae.gov.belvatro.journeyflow.utils;

/**
 * Keys and values that the journey screens, components and the journey engine share.
 */
public final class Constants {
    // A param value that ends the journey, without or with a last call to the server.
    public static final String EXIT_JOURNEY = "#EXIT_JOURNEY";
    public static final String EXIT_JOURNEY_WITH_CALL = "#EXIT_JOURNEY_WITH_CALL";
    // The param that tells the server the user left the journey.
    public static final String PARAM_EXIT = "exit";
    // A payment component's value that pays through mPay instead of the wallet.
    public static final String INITIATE_MPAY = "INITIATE_MPAY";
    // The payment status code of a cancelled payment.
    public static final String PAYMENT_CANCELLATION_CODE = "03";
    // Marks params that ask the user to upgrade to UAE PASS.
    public static final String UPGRADE_UAEPASS = "#UPGRADE_UAEPASS";
    // Argument keys of the file picker screen.
    public static final String FILE_PICKER = "file_picker";
    public static final String FILE_HANDLER = "file_handler";
    // Argument keys of the signature screen: the text beside its check box and a signature drawn before.
    public static final String SIGNATURE_BOX_MARK = "signature_box_mark";
    public static final String SIGNATURE_BASE64 = "signature_base64";

    // A component's state: the option already chosen on the server's side.
    public static final String ACTIVE_STATE = "ACTIVE";
    public static final String INACTIVE_STATE = "INACTIVE";
    // A component's mode: an option row that takes taps, may be edited, may be deleted.
    public static final String CLICKABLE_STATE = "CLICKABLE";
    public static final String EDITABLE_STATE = "EDITABLE";
    public static final String DELETABLE_STATE = "DELETABLE";
    // A map component's mode: its places shown, nothing picked.
    public static final String READ_ONLY = "READ_ONLY";

    // the key under which a picked item (a location) goes back to the field that opened its list
    public static final String ITEM = "item";

    private Constants() {
    }
}
