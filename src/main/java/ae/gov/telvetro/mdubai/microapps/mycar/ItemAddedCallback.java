package ae.gov.telvetro.mdubai.microapps.mycar;

import java.io.Serializable;

/**
 * Told of the item that a screen added, once it is saved. It travels in the screen's arguments.
 */
public interface ItemAddedCallback<T> extends Serializable {

    void onItemAdded(T item);
}
