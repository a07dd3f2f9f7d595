/*
 * Third step of the reservation, a single-choice list of legal types built on TradeNameListVC. The
 * factory stores the navigation state and the looked-up types, the base class shows and filters
 * them, and these overrides tell it what to display and where the choice lives in the navigation
 * state.
 */
package ae.gov.telvetro.mdubai.microapps.ded.reservetradename.navagationelements;

import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.model.LegalType;

import android.content.Context;

import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Step 3 of the reservation: the legal type (one).
 */
public class TradeNameLegalTypesVC extends TradeNameListVC<LegalType> {

    public static TradeNameLegalTypesVC newInstance(ReserveTradeNameNavigationState navigationState, ArrayList<LegalType> items) {
        TradeNameLegalTypesVC fragment = init(new TradeNameLegalTypesVC(), navigationState);
        fragment.setItems(items);
        return fragment;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.reserve_trade_name_legal);
    }

    @Override
    public Object getStepLabel() {
        return getString(R.string.stepOfStep, 3, 7);
    }

    @Override
    protected boolean isMultipleChoice() {
        return false;
    }

    @Override
    protected String getItemTitle(LegalType item) {
        return item.getTitle();
    }

    @Override
    protected String getItemDescription(LegalType item) {
        return item.getDescription();
    }

    @Override
    protected List<LegalType> getChosen() {
        return mNavigationState.getLegalTypes();
    }

    @Override
    protected void setChosen(List<LegalType> chosen) {
        // Clearing first makes done replace the stored legal type rather than append to it; the
        // list passed in is the base class's own fresh copy, so clearing the state's list cannot
        // empty it.
        mNavigationState.getLegalTypes().clear();
        mNavigationState.getLegalTypes().addAll(chosen);
    }
}
