package ae.gov.telvetro.utils.model;

import ae.gov.telvetro.network.model.SDGResponseError;

/**
 * What a view model posts for a screen to observe: the state of a request with its data, or its
 * error and message.
 */
public class SdgResponseModel<T> {

    private final Status status;
    private final T data;
    private final String message;
    private final int code;
    private final SDGResponseError sdgResponseError;

    public SdgResponseModel(Status status, T data, String message, int code, SDGResponseError sdgResponseError) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.code = code;
        this.sdgResponseError = sdgResponseError;
    }

    public static <T> SdgResponseModel<T> loading(T data) {
        return new SdgResponseModel<>(Status.LOADING, data, null, 0, null);
    }

    public Status getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public SDGResponseError getSdgResponseError() {
        return sdgResponseError;
    }
}
