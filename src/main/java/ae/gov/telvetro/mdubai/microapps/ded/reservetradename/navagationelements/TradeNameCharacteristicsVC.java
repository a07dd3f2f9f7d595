/*
 * Step five of seven of the reservation: a multiple-choice list of name characteristics, kept in
 * the shared navigation state's characteristic list, which the state joins into its summary text.
 */
package ae.gov.telvetro.mdubai.microapps.ded.reservetradename.navagationelements;

import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.model.Characteristic;

import android.content.Context;

import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Step 5 of the reservation: the name characteristics (one or more), each with its fee.
 */
public class TradeNameCharacteristicsVC extends TradeNameListVC<Characteristic> {

    public static TradeNameCharacteristicsVC newInstance(ReserveTradeNameNavigationState navigationState, ArrayList<Characteristic> items) {
        // init ties the fragment to the shared state before the characteristics to offer are set.
        TradeNameCharacteristicsVC fragment = init(new TradeNameCharacteristicsVC(), navigationState);
        fragment.setItems(items);
        return fragment;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.reserve_trade_name_name_char);
    }

    @Override
    public Object getStepLabel() {
        // Fills stepOfStep with 5 and 7, the same total as the other steps.
        return getString(R.string.stepOfStep, 5, 7);
    }

    @Override
    protected boolean isMultipleChoice() {
        return true;
    }

    @Override
    protected String getItemTitle(Characteristic item) {
        return item.getTitle();
    }

    @Override
    protected String getItemDescription(Characteristic item) {
        return item.getDescription();
    }

    @Override
    protected List<Characteristic> getChosen() {
        return mNavigationState.getCharacteristicItems();
    }

    @Override
    protected void setChosen(List<Characteristic> chosen) {
        // Clears and refills the state's own list rather than replacing it, since that list is
        // final and shared.
        mNavigationState.getCharacteristicItems().clear();
        mNavigationState.getCharacteristicItems().addAll(chosen);
    }
}
