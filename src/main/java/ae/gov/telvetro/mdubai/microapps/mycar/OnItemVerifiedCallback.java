package ae.gov.telvetro.mdubai.microapps.mycar;

import java.io.Serializable;

/**
 * Told whether an item was verified, with the item as saved (null once all are verified). It
 * travels in the screen's arguments.
 */
public interface OnItemVerifiedCallback<T> extends Serializable {

    void onVerified(boolean result, T item);
}
