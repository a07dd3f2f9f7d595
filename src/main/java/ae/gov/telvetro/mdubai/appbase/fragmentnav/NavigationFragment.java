package ae.gov.telvetro.mdubai.appbase.fragmentnav;

import androidx.fragment.app.Fragment;

/**
 * A fragment that is one step of a fragment navigator, known by its navigation id.
 */
public abstract class NavigationFragment extends Fragment {

    public abstract NavigationId getNavigationId();
}
