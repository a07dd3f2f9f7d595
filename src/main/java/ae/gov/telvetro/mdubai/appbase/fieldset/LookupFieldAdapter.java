/*
 * Holds the entries of a lookup field and draws each as a drop-down row showing its description.
 * The adapter owns its item list: replaceWithItems empties it before copying, so a null list
 * leaves it empty, and getItems returns that same list.
 */
package ae.gov.telvetro.mdubai.appbase.fieldset;

import ae.gov.telvetro.utils.DSGBaseAdapterInterface;
import ae.gov.telvetro.utils.Lookup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Items of a lookup field: lookup entries, each shown by its description and standing for itself
 * in the lookup search.
 */
public class LookupFieldAdapter<ItemType extends Lookup<?>> implements DSGBaseAdapterInterface<ItemType> {

    private final Context mContext;
    private final List<ItemType> mItems = new ArrayList<>();

    public LookupFieldAdapter(Context context) {
        mContext = context;
    }

    @Override
    public List<ItemType> getItems() {
        return mItems;
    }

    @Override
    public void replaceWithItems(List<ItemType> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
    }

    @Override
    public Lookup<?> getLookupItem(ItemType item) {
        // Entries are already lookups, so each stands for itself without wrapping.
        return item;
    }

    @Override
    public View getItemView(ItemType item, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a TextView; otherwise a new row is inflated
        // from the platform's drop-down item layout.
        TextView view = convertView instanceof TextView ? (TextView) convertView
                : (TextView) LayoutInflater.from(mContext).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        view.setText(item.getDescription());
        return view;
    }
}
