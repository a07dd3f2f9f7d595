package ae.gov.telvetro.mdubai.microapps.dewaservices;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

/**
 * A step of a DEWA service: its header shows the step's title and "step n of m", the number of
 * steps following what was chosen so far (updateStepsHeader).
 */
public abstract class StepsBaseFragment extends MDubaiBaseFragment {

    protected abstract String getStepTitle();

    protected abstract int getStepNo();

    protected abstract int getTotalSteps();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateStepsHeader();
    }

    protected void updateStepsHeader() {
        View view = getView();
        if (view == null) {
            return;
        }
        TextView title = view.findViewById(R.id.lblStepTitle);
        if (title != null) {
            title.setText(getStepTitle());
        }
        TextView label = view.findViewById(R.id.lblStepLabel);
        if (label != null) {
            label.setText(getString(R.string.stepOfStep, String.valueOf(getStepNo()), String.valueOf(getTotalSteps())));
        }
    }
}
