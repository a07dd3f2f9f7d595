package ae.gov.telvetro.network.model;

/**
 * Receives the outcome of a request: onResponse for a 2xx answer, onFailure for an error answer,
 * a network failure or a cancelled call.
 */
public interface SDGResponseCallback<T>
{
    void onResponse(SDGResponse<T> response);

    void onFailure(SDGResponseError error);
}
