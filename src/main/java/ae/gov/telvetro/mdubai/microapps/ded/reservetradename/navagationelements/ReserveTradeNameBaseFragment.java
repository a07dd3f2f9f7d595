package ae.gov.telvetro.mdubai.microapps.ded.reservetradename.navagationelements;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

/**
 * A step of the trade name reservation: its title and its label ("step 2 of 7"), shown in the
 * step's header once its view is made.
 */
public abstract class ReserveTradeNameBaseFragment extends MDubaiBaseFragment {

    /** Positions of the two names in the navigation state's trade names. */
    public static final int ENGLISH = 0;
    public static final int ARABIC = 1;

    protected final StepsNavigationFragmentDelegate mStepsNavigationFragmentDelegate = new StepsNavigationFragmentDelegate();

    public abstract String getTitle(Context context);

    public Object getStepLabel() {
        return null;
    }

    /**
     * Shows the step's title and label in the header views of its layout.
     */
    protected class StepsNavigationFragmentDelegate {

        public void initUi(View view) {
            TextView title = view.findViewById(R.id.lblStepTitle);
            if (title != null) {
                title.setText(getTitle(getActivity()));
            }
            TextView label = view.findViewById(R.id.lblStepLabel);
            Object stepLabel = getStepLabel();
            if (label != null && stepLabel != null) {
                label.setText(String.valueOf(stepLabel));
            }
        }
    }
}
