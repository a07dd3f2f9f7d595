package ae.gov.telvetro.mdubai.microapps.taxi;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.utils.UIUtils;

import android.os.Bundle;
import android.view.View;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;

/**
 * The taxi booking line. Opened from the services list, ServicesManager dials the line at once
 * instead of showing this screen; shown any other way, its button dials it.
 */
public class CallATaxiVC extends MDubaiBaseFragment {
    public static final String TAXI_NUMBER = "04 2080 808";

    @Override
    public int getLayoutId() {
        return R.layout.call_a_taxi_vc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        InstrumentationCallbacks.setOnClickListenerCalled(view.findViewById(R.id.buttonCallTaxi),
                v -> UIUtils.callNumber(getActivity(), TAXI_NUMBER));
    }
}
