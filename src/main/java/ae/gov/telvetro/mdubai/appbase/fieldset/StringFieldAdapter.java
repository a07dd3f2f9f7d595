/*
 * Holds the items of a field shown as text, draws each as a drop-down row, and turns each into a
 * lookup entry for the search. Text comes from String.valueOf, so a null item is shown and matched
 * as "null". replaceWithItems empties the kept list before copying, so a null list clears it.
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
 * Items of a field shown as their texts: each shown as its text and standing for it (id and
 * description) in the lookup search.
 */
public class StringFieldAdapter<T> implements DSGBaseAdapterInterface<T> {

    private final Context mContext;
    private final List<T> mItems = new ArrayList<>();

    public StringFieldAdapter(Context context) {
        mContext = context;
    }

    @Override
    public List<T> getItems() {
        return mItems;
    }

    @Override
    public void replaceWithItems(List<T> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
    }

    @Override
    public Lookup<?> getLookupItem(final T item) {
        // A new wrapper is made on each call, and its id and description are the same text; for
        // example, the item 42 gives the id "42" and the description "42".
        return new Lookup<String>() {
            @Override
            public String getId() {
                return String.valueOf(item);
            }

            @Override
            public String getDescription() {
                return String.valueOf(item);
            }
        };
    }

    @Override
    public View getItemView(T item, View convertView, ViewGroup parent) {
        // Rows are recycled only when they are TextViews.
        TextView view = convertView instanceof TextView ? (TextView) convertView
                : (TextView) LayoutInflater.from(mContext).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        view.setText(String.valueOf(item));
        return view;
    }
}
