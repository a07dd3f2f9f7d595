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
 * Items of a field that are plain texts: each shown as itself and standing for itself (id and
 * description) in the lookup search.
 */
public class StringFieldAdapter implements DSGBaseAdapterInterface<String> {

    private final Context mContext;
    private final List<String> mItems = new ArrayList<>();

    public StringFieldAdapter(Context context) {
        mContext = context;
    }

    @Override
    public List<String> getItems() {
        return mItems;
    }

    @Override
    public void replaceWithItems(List<String> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
    }

    @Override
    public Lookup<?> getLookupItem(final String item) {
        return new Lookup<String>() {
            @Override
            public String getId() {
                return item;
            }

            @Override
            public String getDescription() {
                return item;
            }
        };
    }

    @Override
    public View getItemView(String item, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView
                : (TextView) LayoutInflater.from(mContext).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        view.setText(item);
        return view;
    }
}
