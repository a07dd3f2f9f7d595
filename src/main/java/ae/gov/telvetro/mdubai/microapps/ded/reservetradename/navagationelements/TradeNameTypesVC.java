/*
 * Second step of the reservation, a single-choice list of trade name types: the factory hands the
 * looked-up types to TradeNameListVC, which shows and filters them, and these overrides supply
 * each type's title and description and read and store the choice.
 */
package ae.gov.telvetro.mdubai.microapps.ded.reservetradename.navagationelements;

import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.model.TradeNameType;

import android.content.Context;

import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Step 2 of the reservation: the trade name type (one).
 */
public class TradeNameTypesVC extends TradeNameListVC<TradeNameType> {

    public static TradeNameTypesVC newInstance(ReserveTradeNameNavigationState navigationState, ArrayList<TradeNameType> items) {
        TradeNameTypesVC fragment = init(new TradeNameTypesVC(), navigationState);
        fragment.setItems(items);
        return fragment;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.reserve_trade_name_types);
    }

    @Override
    public Object getStepLabel() {
        return getString(R.string.stepOfStep, 2, 7);
    }

    @Override
    protected boolean isMultipleChoice() {
        return false;
    }

    @Override
    protected String getItemTitle(TradeNameType item) {
        return item.getTitle();
    }

    @Override
    protected String getItemDescription(TradeNameType item) {
        return item.getDescription();
    }

    @Override
    protected List<TradeNameType> getChosen() {
        return mNavigationState.getTradeNameTypes();
    }

    @Override
    protected void setChosen(List<TradeNameType> chosen) {
        // The choice goes to addTradeNameTypes as a fresh list, so later edits to the base class's
        // list cannot reach what the navigation state received.
        mNavigationState.addTradeNameTypes(new ArrayList<>(chosen));
    }
}
