package ae.gov.telvetro.mdubai.microapps.enoc.response;

/**
 * The ENOC config lookup: how long an amount waits for payment (seconds), the pause between two
 * polls of the pump (seconds), and where the decimal point goes in the pump's amounts.
 */
public class EnocConfig {
    private int defaultTimeout;
    private int delayBtwRetries;
    private int amountDecimalPointIndex;

    public int getDefaultTimeout() {
        return defaultTimeout;
    }

    public int getDelayBtwRetries() {
        return delayBtwRetries;
    }

    public int getAmountDecimalPointIndex() {
        return amountDecimalPointIndex;
    }
}
