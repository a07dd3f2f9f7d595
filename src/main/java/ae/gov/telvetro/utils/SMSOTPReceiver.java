package ae.gov.telvetro.utils;

/**
 * Hears the one-time code read from an SMS.
 */
public interface SMSOTPReceiver {

    void onOTPReceived(String otp);
}
