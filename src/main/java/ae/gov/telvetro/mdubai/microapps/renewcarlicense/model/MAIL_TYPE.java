package ae.gov.telvetro.mdubai.microapps.renewcarlicense.model;

/**
 * Whose post office box the licence is mailed to: one of the mail owners that the delivery options
 * offer. Stored in the delivery as its name.
 */
public enum MAIL_TYPE {
    PERSONAL,
    COMPANY
}
