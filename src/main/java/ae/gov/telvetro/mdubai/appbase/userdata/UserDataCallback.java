package ae.gov.telvetro.mdubai.appbase.userdata;

import ae.gov.telvetro.network.model.SDGResponseError;

/**
 * Told when a user data operation of several calls is over.
 */
public interface UserDataCallback {

    void onSuccess();

    /**
     * Callers that only go on after a success leave this as it is.
     */
    default void onFailure(SDGResponseError error) {
    }
}
