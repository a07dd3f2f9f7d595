package ae.gov.belvatro.journeyflow.component.search;

import ae.gov.belvatro.journeyflow.component.eventscomponent.OnSearchBarClickedListener;
import ae.gov.belvatro.journeyflow.databinding.SearchComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

/**
 * The search field of a listing: a SearchView, its hint set by the listing. It is inflated
 * for the parent it is handed but not added to it; the listing adds getView() itself.
 */
public class SearchComponent {

    private final SearchComponentBinding binding;

    public SearchComponent(Context context, ViewGroup parent, Component component, boolean isV2) {
        binding = SearchComponentBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    public View getView() {
        return binding.getRoot();
    }

    public SearchView getSearchView() {
        return binding.searchView;
    }

    public void setOnQueryTextListener(SearchView.OnQueryTextListener listener) {
        binding.searchView.setOnQueryTextListener(listener);
    }

    /**
     * The listener runs when the field's clear button is pressed.
     */
    public void setOnSearchClearListener(View.OnClickListener listener) {
        View closeButton = binding.searchView.findViewById(binding.searchView.getContext().getResources()
                .getIdentifier("android:id/search_close_btn", null, null));
        if (closeButton != null) {
            closeButton.setOnClickListener(listener);
        }
    }

    /**
     * The listener runs when the field is tapped: opened from its icon or focused.
     */
    public void setOnSearchBarClickedListener(OnSearchBarClickedListener listener) {
        binding.searchView.setOnSearchClickListener(view -> listener.onSearchClicked());
        binding.searchView.setOnQueryTextFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) listener.onSearchClicked();
        });
    }

    public void setQueryHintText(String hint) {
        binding.searchView.setQueryHint(hint);
    }

    public void setText(String text) {
        binding.searchView.setQuery(text, false);
    }
}
