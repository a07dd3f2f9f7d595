/*
 * Fragment that lists lookup entries by description and narrows them as the user types.
 * newInstance puts the title in the arguments and keeps the entries and handler on the instance.
 * filter rebuilds mShownItems and the adapter's strings together, so row positions index
 * mShownItems. A tap passes that Lookup to the handler and returns to the previous fragment.
 */
package ae.gov.telvetro.mdubai.customviews;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.utils.Lookup;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A searchable list of lookup entries. Typing narrows the list to the entries whose description
 * contains the text (ignoring case); tapping one hands it to the handler and goes back.
 */
public class LookupSearchVC extends MDubaiBaseFragment {
    private static final String ARG_TITLE = "title";

    /**
     * All entries, copied from the list given to newInstance, so later changes to the caller's
     * list do not show here.
     */
    private List<Lookup> mItems = new ArrayList<>();
    /**
     * The entries currently shown, in row order, kept in step with the adapter by filter.
     */
    private final List<Lookup> mShownItems = new ArrayList<>();
    private LookupHandler mHandler;
    private ArrayAdapter<String> mAdapter;

    /**
     * The same, titled by a string resource.
     */
    public static LookupSearchVC newInstance(Context context, List<? extends Lookup> items, int title, LookupHandler handler) {
        return newInstance(items, context.getString(title), handler);
    }

    public static LookupSearchVC newInstance(List<? extends Lookup> items, String title, LookupHandler handler) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        LookupSearchVC fragment = new LookupSearchVC();
        fragment.setArguments(args);
        // The entries and the handler are kept by the instance: entries need not be parcelable.
        fragment.mItems = new ArrayList<>(items);
        fragment.mHandler = handler;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ma_lookup_search_vc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(requireArguments().getString(ARG_TITLE));

        ListView listView = view.findViewById(R.id.listViewLookup);
        mAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, row, position, id) -> {
            // The row position indexes mShownItems, not mItems, because the rows are the filtered
            // subset.
            Lookup selected = mShownItems.get(position);
            hideKeyBoard();
            if (mHandler != null) {
                mHandler.handleSelectedValue(selected);
            }
            // The keyboard is hidden and the handler told before leaving the screen; with a null
            // handler the screen just returns.
            gotoPreviousFragment();
        });

        EditText search = view.findViewById(R.id.editTextSearch);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Fills the list once when the view is built; with empty search text every entry is shown.
        filter(search.getText().toString());
    }

    private void filter(String query) {
        // Trimmed and lowercased in the default locale, the same as each description, so the query
        // " Dub " matches the description "Dubai Police".
        String needle = query.trim().toLowerCase(Locale.getDefault());
        mShownItems.clear();
        List<String> descriptions = new ArrayList<>();
        for (Lookup item : mItems) {
            // A null description is treated as empty: it shows as a blank row, and only while the
            // query is empty.
            String description = item.getDescription() == null ? "" : item.getDescription();
            if (needle.isEmpty() || description.toLowerCase(Locale.getDefault()).contains(needle)) {
                mShownItems.add(item);
                descriptions.add(description);
            }
        }
        mAdapter.clear();
        mAdapter.addAll(descriptions);
    }
}
