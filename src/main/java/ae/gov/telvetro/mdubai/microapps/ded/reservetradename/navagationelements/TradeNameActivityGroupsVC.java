/*
 * Step four of seven of the reservation: a multiple-choice list of activity groups, with the
 * chosen entries kept in the shared navigation state's activity group list.
 */
package ae.gov.telvetro.mdubai.microapps.ded.reservetradename.navagationelements;

import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.model.GroupActivity;

import android.content.Context;

import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Step 4 of the reservation: the activity groups (one or more).
 */
public class TradeNameActivityGroupsVC extends TradeNameListVC<GroupActivity> {

    public static TradeNameActivityGroupsVC newInstance(ReserveTradeNameNavigationState navigationState, ArrayList<GroupActivity> items) {
        // init ties the fragment to the shared state before the items to offer are set.
        TradeNameActivityGroupsVC fragment = init(new TradeNameActivityGroupsVC(), navigationState);
        fragment.setItems(items);
        return fragment;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.reserve_trade_name_activity);
    }

    @Override
    public Object getStepLabel() {
        // Fills the stepOfStep string with 4 and 7; getString needs the fragment attached to a
        // context.
        return getString(R.string.stepOfStep, 4, 7);
    }

    @Override
    protected boolean isMultipleChoice() {
        return true;
    }

    @Override
    protected String getItemTitle(GroupActivity item) {
        return item.getTitle();
    }

    @Override
    protected String getItemDescription(GroupActivity item) {
        return item.getDescription();
    }

    @Override
    protected List<GroupActivity> getChosen() {
        return mNavigationState.getGroupActivities();
    }

    @Override
    protected void setChosen(List<GroupActivity> chosen) {
        // Replaces the contents of the state's list in place, so the summary and later steps see
        // the new choice.
        mNavigationState.getGroupActivities().clear();
        mNavigationState.getGroupActivities().addAll(chosen);
    }
}
