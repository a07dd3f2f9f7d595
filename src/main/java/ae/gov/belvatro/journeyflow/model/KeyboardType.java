package ae.gov.belvatro.journeyflow.model;

/**
 * The keyboard an input component asks for, read from its "keyboardType" key by constant name.
 */
public enum KeyboardType {
    NUMBER_PAD,
    DECIMAL_PAD,
    PHONE_PAD,
    NAME_PHONE_PAD,
    NUMBER_PUNCTUATIONS,
    EMAIL_ADDRESS,
    URL
}
