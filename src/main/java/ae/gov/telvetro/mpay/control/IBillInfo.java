package ae.gov.telvetro.mpay.control;

/**
 * What the bill lists need of a row, whatever the bill's kind: its amount, whether it is checked
 * for payment or is a section header, and how it may be paid (3-D Secure, several accounts at
 * once under 3-D Secure).
 */
public interface IBillInfo {

    float getBalance();

    boolean isChecked();

    void setChecked(boolean checked);

    boolean isHeader();

    /**
     * True when the bill is paid through the 3-D Secure page rather than charged directly.
     */
    boolean is3DSEnabled();

    boolean isMultiAccount3DEnabled();
}
