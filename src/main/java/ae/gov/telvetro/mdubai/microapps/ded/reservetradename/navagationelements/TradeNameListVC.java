/*
 * Shared screen for the pick-from-a-list steps. A subclass's newInstance uses init to store the
 * navigation state in the arguments and setItems to give the entries; onViewCreated then reads the
 * state back, copies the current choice into mChosen and builds the list. Typing refilters through
 * show and taps edit mChosen. Only the done button writes the choice back with setChosen, saves
 * the user state and returns.
 */
package ae.gov.telvetro.mdubai.microapps.ded.reservetradename.navagationelements;

import ae.gov.telvetro.mdubai.appbase.fragmentnav.FragmentNavigatorVCDelegate;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.utils.MTextWatcher;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The steps that choose from a lookup of the reservation (trade name types, legal types, activity
 * groups, name characteristics): the entries, narrowed by the typed text (title or description),
 * the ones already chosen ticked; done keeps the choice in the navigation state.
 */
public abstract class TradeNameListVC<T> extends ReserveTradeNameBaseFragment {

    /**
     * Assigned only in onViewCreated, so subclasses' getChosen and setChosen may rely on it only
     * from that point on.
     */
    protected ReserveTradeNameNavigationState mNavigationState;
    private List<T> mItems = new ArrayList<>();
    /**
     * Entries that pass the current filter, in adapter order; list positions index this list, not
     * mItems.
     */
    private final List<T> mShown = new ArrayList<>();
    /**
     * Working copy of the choice: it keeps chosen entries even while the filter hides them, and it
     * reaches the navigation state only when done is tapped.
     */
    private final List<T> mChosen = new ArrayList<>();
    private ListView mListView;
    private ArrayAdapter<String> mAdapter;

    /** Whether more than one entry may be chosen. */
    protected abstract boolean isMultipleChoice();

    protected abstract String getItemTitle(T item);

    protected abstract String getItemDescription(T item);

    /** What the navigation state holds of this step now. */
    protected abstract List<T> getChosen();

    /** Keeps the choice in the navigation state. */
    protected abstract void setChosen(List<T> chosen);

    protected static <F extends TradeNameListVC<?>> F init(F fragment, ReserveTradeNameNavigationState navigationState) {
        FragmentNavigatorVCDelegate.updateNavigationState(navigationState, fragment);
        return fragment;
    }

    protected void setItems(List<T> items) {
        mItems = items == null ? new ArrayList<T>() : items;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ma_trade_name_list_vc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mNavigationState = (ReserveTradeNameNavigationState) FragmentNavigatorVCDelegate.getNavigationStateFromArgs(this);
        setTitle(getString(R.string.reserve_trade_name));
        mStepsNavigationFragmentDelegate.initUi(view);
        mChosen.clear();
        // Must come after the state is read above, since the subclasses' getChosen reads
        // mNavigationState.
        mChosen.addAll(getChosen());
        mListView = view.findViewById(R.id.listView);
        mListView.setChoiceMode(isMultipleChoice() ? AbsListView.CHOICE_MODE_MULTIPLE : AbsListView.CHOICE_MODE_SINGLE);
        mAdapter = new ArrayAdapter<>(getActivity(), isMultipleChoice()
                ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_single_choice, new ArrayList<String>());
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener((parent, itemView, position, id) -> {
            T item = mShown.get(position);
            if (!isMultipleChoice()) {
                // In single choice each tap starts from an empty choice, so at most one entry
                // stays chosen after any tap.
                mChosen.clear();
            }
            if (mListView.isItemChecked(position)) {
                // contains and remove rely on the entries' equals; the check keeps a re-tapped
                // entry from being added twice.
                if (!mChosen.contains(item)) mChosen.add(item);
            } else {
                mChosen.remove(item);
            }
        });
        EditText search = view.findViewById(R.id.editSearch);
        search.addTextChangedListener(new MTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                show(s.toString());
            }
        });
        view.findViewById(R.id.btn_next_step).setOnClickListener(v -> {
            if (mChosen.isEmpty()) {
                MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.reserve_trade_name_choose_one));
                return;
            }
            // A copy is handed over so the subclass gets a list independent of the working one.
            setChosen(new ArrayList<>(mChosen));
            mNavigationState.saveUserState();
            gotoPreviousFragment();
        });
        show("");
    }

    private void show(String filter) {
        // Matching ignores case and surrounding spaces: typing " Sole " becomes "sole" and matches
        // a title "Sole Establishment"; an empty result shows every entry.
        String typed = filter.trim().toLowerCase(Locale.ROOT);
        mShown.clear();
        for (T item : mItems) {
            if (typed.isEmpty() || contains(getItemTitle(item), typed) || contains(getItemDescription(item), typed)) {
                mShown.add(item);
            }
        }
        mAdapter.clear();
        for (T item : mShown) {
            mAdapter.add(getItemTitle(item));
        }
        mAdapter.notifyDataSetChanged();
        // Checks are cleared and reapplied by position because positions shift with each filter:
        // an entry at position 3 before narrowing may sit at position 0 after it.
        mListView.clearChoices();
        for (int i = 0; i < mShown.size(); i++) {
            mListView.setItemChecked(i, mChosen.contains(mShown.get(i)));
        }
    }

    private static boolean contains(String text, String typed) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(typed);
    }
}
