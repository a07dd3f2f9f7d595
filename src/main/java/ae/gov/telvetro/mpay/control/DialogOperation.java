package ae.gov.telvetro.mpay.control;

/**
 * The work that a confirmation dialog runs when the user confirms.
 */
public interface DialogOperation {

    void execute();
}
