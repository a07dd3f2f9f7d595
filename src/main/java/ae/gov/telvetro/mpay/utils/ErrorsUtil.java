package ae.gov.telvetro.mpay.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads an mPay SOAP fault message, "<code>: <text>" (for example "1014: Account already
 * exists"), into the backend's error code and the text shown to the user. A message without a
 * leading code is all text.
 */
public class ErrorsUtil {

    private static final Pattern CODED_MESSAGE = Pattern.compile("^\\s*(\\d+)\\s*[:|-]\\s*(.*)$", Pattern.DOTALL);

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
}
