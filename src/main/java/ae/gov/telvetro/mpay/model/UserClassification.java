package ae.gov.telvetro.mpay.model;

/**
 * Which groups the customer belongs to, as the mPay subscription service answers it (JSON keys
 * are the field names).
 */
public class UserClassification {

    private boolean emarati;
    private boolean dubaiLocal;
    private boolean nonDubaiLocal;
    private boolean seniorEmarati;
    private boolean peopleOfDetermination;
    private boolean retired;
    private boolean nonLocal;
}
