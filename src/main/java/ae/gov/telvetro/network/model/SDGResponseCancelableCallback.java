package ae.gov.telvetro.network.model;

/**
 * A callback for flows the user can abandon, such as a payment; onCancel is called instead of
 * onResponse or onFailure.
 */
public interface SDGResponseCancelableCallback<T> extends SDGResponseCallback<T>
{
    void onCancel();
}
