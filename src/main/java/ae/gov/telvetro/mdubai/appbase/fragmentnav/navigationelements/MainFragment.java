package ae.gov.telvetro.mdubai.appbase.fragmentnav.navigationelements;

import ae.gov.telvetro.mdubai.appbase.fragmentnav.NavigationId;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.StepsNavigationFragment;
import ae.gov.telvetro.model.InfoCellBO;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ixdemex.mdubai.R;

/**
 * The first step of a stepped flow: the list of its steps, one info cell each, known by the string
 * id of its title and showing its state. Hosts that are not steps themselves hold one and hand
 * their calls on to it.
 */
public class MainFragment extends StepsNavigationFragment {

    /**
     * The navigation id of a main step that is not part of a flow's own set of ids.
     */
    public enum MAIN_NAVIGATION_ID implements NavigationId {
        MAIN;

        @Override
        public int getId() {
            return ordinal();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ma_steps_main_fragment;
    }

    /**
     * The title of the screen that shows the steps.
     */
    @Override
    public String getTitle(Context context) {
        if (context instanceof Activity && ((Activity) context).getTitle() != null) {
            return ((Activity) context).getTitle().toString();
        }
        return null;
    }

    @Override
    public NavigationId getNavigationId() {
        return MAIN_NAVIGATION_ID.MAIN;
    }

    /**
     * Makes the cell the row of the step whose title has the given string id, in the given state.
     */
    public void updateInfoCell(Fragment currentFragment, InfoCellBO infoCell, int titleResId, STATE state) {
        infoCell.setId(titleResId);
        infoCell.setTitle(currentFragment.getString(titleResId));
        infoCell.setExtraInfo(state);
    }
}
