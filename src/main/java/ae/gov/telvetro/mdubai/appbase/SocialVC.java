package ae.gov.telvetro.mdubai.appbase;

import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.mdubai.customviews.happiness.HappinessMeterView;

import android.os.Bundle;
import android.view.View;

import com.ixdemex.mdubai.R;

/**
 * Root of the social (happiness) tab, for signed-in users. The main screen normally answers a tap
 * on that tab with its own happiness meter overlay; this screen shows the same meter inside the
 * tab, for the service open at the time (or the app itself when none is).
 */
public class SocialVC extends MDubaiBaseFragment {

    private HappinessMeterView meterView;

    @Override
    public int getLayoutId() {
        return R.layout.social_vc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        meterView = view.findViewById(R.id.socialHappinessMeterView);
        // Done and feedback hide the meter through its reveal container, as on the main screen.
        meterView.setRevealView(view.findViewById(R.id.socialRevealView));
        setupAppBar();
    }

    /**
     * Each time the tab shows again, the meter is back (it may have been closed) and rates the
     * service open now.
     */
    @Override
    public void onViewWillAppear() {
        super.onViewWillAppear();
        if (meterView != null) {
            setupAppBar();
            meterView.show();
        }
    }

    private void setupAppBar() {
        setTitle(getString(R.string.title_happiness));
        hideButtonBack();
        meterView.setService(ServicesManager.getCurrentService());
    }
}
