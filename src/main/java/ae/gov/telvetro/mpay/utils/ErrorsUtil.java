package ae.gov.telvetro.mpay.utils;

import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.DateUtil;

import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads an mPay SOAP fault message, "<code>: <text>" (for example "1014: Account already
 * exists"), into the backend's error code and the text shown to the user. A message without a
 * leading code is all text.
 */
public class ErrorsUtil {

    private static final Pattern CODED_MESSAGE = Pattern.compile("^\\s*(\\d+)\\s*[:|-]\\s*(.*)$", Pattern.DOTALL);

    private static final Pattern OTP_MINUTES = Pattern.compile("(\\d+(?:\\.\\d+)?)\\s*minutes?\\b", Pattern.CASE_INSENSITIVE);

    private final String errorCode;
    private final String errorTextMessage;

    public ErrorsUtil(String errorMessage) {
        Matcher matcher = errorMessage == null ? null : CODED_MESSAGE.matcher(errorMessage);
        if (matcher != null && matcher.matches()) {
            errorCode = matcher.group(1);
            errorTextMessage = matcher.group(2).trim();
        } else {
            errorCode = null;
            errorTextMessage = errorMessage;
        }
    }

    /**
     * The backend's code, such as "1014", or null.
     */
    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorTextMessage() {
        return errorTextMessage;
    }

    /**
     * An OTP error may carry a wait as the server counts it, in minutes ("Try again after 1.5
     * minutes"); it is shown as the OTP screen's count-down shows time: "Try again after 01:30".
     * The error is changed in place and returned; null stays null.
     */
    public static SDGResponseError replaceOtpMinutes(Context context, SDGResponseError error) {
        if (error == null || error.getErrorMessage() == null) {
            return error;
        }
        Matcher matcher = OTP_MINUTES.matcher(error.getErrorMessage());
        StringBuffer message = new StringBuffer();
        while (matcher.find()) {
            long seconds = Math.round(Double.parseDouble(matcher.group(1)) * 60);
            matcher.appendReplacement(message, Matcher.quoteReplacement(DateUtil.getTimeStringFromMins(seconds, context)));
        }
        matcher.appendTail(message);
        error.setErrorMessage(message.toString());
        return error;
    }
}
