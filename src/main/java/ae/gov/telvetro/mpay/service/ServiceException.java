package ae.gov.telvetro.mpay.service;

/**
 * A failed mPay service call. The error code says what kind of failure it was; a SOAP fault also
 * carries the backend's own error code and its message.
 */
public class ServiceException extends Exception {

	public static final int GENERAL_ERROR = 1;
	public static final int SERVICE_ERROR = 2;
	public static final int UNKONWN_HOST = 3;
	public static final int SERVICE_DOWN = 4;
	public static final int UNEXPECTED_ERROR = 5;
	public static final int MISSING_CREDENTIALS = 6;

	private final int errorCode;
	private String backendErrorCode;

	public ServiceException(int errorCode) {
		super();
		this.errorCode = errorCode;
	}

	public ServiceException(int errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public ServiceException(int errorCode, Throwable cause) {
		super(cause);
		this.errorCode = errorCode;
	}

	public ServiceException(Throwable cause, int errorCode, String message) {
		super(message, cause);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getBackendErrorCode() {
		return backendErrorCode;
	}

	public void setBackendErrorCode(String backendErrorCode) {
		this.backendErrorCode = backendErrorCode;
	}
}
