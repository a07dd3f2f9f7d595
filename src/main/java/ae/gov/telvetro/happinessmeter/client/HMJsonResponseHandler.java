package ae.gov.telvetro.happinessmeter.client;

/**
 * Receives the parsed answer of a happiness meter request: one object, an array (when the service
 * answers a JSON array), or the failure.
 */
public interface HMJsonResponseHandler {

	void handleSuccessResponse(HMJsonResponse response);

	void handleSuccessResponse(HMJsonResponse[] response);

	void handleFailedResponse(Throwable throwable);
}
