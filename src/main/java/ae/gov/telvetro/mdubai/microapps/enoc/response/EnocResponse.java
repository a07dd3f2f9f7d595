package ae.gov.telvetro.mdubai.microapps.enoc.response;

/**
 * What the ENOC service answers to every sale call: its response code ("00" done, "01" the pump
 * is still filling, "02" the pump is already taken by another session, "03" the session has
 * expired, any other a refusal) and, when the service itself failed, an error.
 */
public class EnocResponse {
    public static final String CODE_SUCCESS = "00";
    public static final String CODE_IN_PROGRESS = "01";
    public static final String CODE_PUMP_AUTHORIZED = "02";
    public static final String CODE_SESSION_EXPIRED = "03";

    private String responseCode;
    private String sessionID;
    private ErrorResponse errorResponse;

    public static class ErrorResponse {
        private String code;
        private String description;

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }
    }

    public String getResponseCode() {
        return responseCode;
    }

    /**
     * The code in its two-digit form: "1" gives "01".
     */
    public String getFormattedResponseCode() {
        String code = responseCode == null ? "" : responseCode.trim();
        return code.length() == 1 ? "0" + code : code;
    }

    public String getSessionID() {
        return sessionID;
    }

    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public boolean isSuccess() {
        return CODE_SUCCESS.equals(getFormattedResponseCode());
    }

    public boolean isTransactionInProgress() {
        return CODE_IN_PROGRESS.equals(getFormattedResponseCode());
    }

    public boolean isPumpAlreadyAuthorized() {
        return CODE_PUMP_AUTHORIZED.equals(getFormattedResponseCode());
    }

    public boolean isSessionExpired() {
        return CODE_SESSION_EXPIRED.equals(getFormattedResponseCode());
    }

    public boolean isInternalServiceError() {
        return errorResponse != null;
    }
}
