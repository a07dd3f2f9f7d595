package ae.gov.telvetro.utils.model;

import ae.gov.telvetro.network.model.SDGResponseError;

/**
 * Builds the SdgResponseModel a view model posts when a request succeeds or fails.
 */
public class SdgResponseModelHandler {

    public <T> SdgResponseModel<T> handleSuccess(T data) {
        return new SdgResponseModel<>(Status.SUCCESS, data, null, 200, null);
    }

    /**
     * With no message given, the error's own description is used.
     */
    public <T> SdgResponseModel<T> handleException(int code, String message, SDGResponseError error) {
        String text = message != null ? message : (error != null ? error.getDescription() : null);
        return new SdgResponseModel<>(Status.ERROR, null, text, code, error);
    }
}
