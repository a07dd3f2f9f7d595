package ae.gov.telvetro.utils;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The item side of a field's adapter: it holds the field's items, draws one item in a list row and
 * gives the lookup entry that stands for an item in a lookup search. The field's own adapter
 * (the field builders' BaseFieldAdapter) adds the blank selection around it.
 */
public interface DSGBaseAdapterInterface<T> {

    /**
     * The items, in order; never null.
     */
    List<T> getItems();

    /**
     * Replaces the items with the given ones (none for null).
     */
    void replaceWithItems(List<T> items);

    /**
     * The lookup entry (id and description) of an item.
     */
    Lookup<?> getLookupItem(T item);

    /**
     * A row showing the item, reusing convertView when it is one of this adapter's rows.
     */
    View getItemView(T item, View convertView, ViewGroup parent);
}
