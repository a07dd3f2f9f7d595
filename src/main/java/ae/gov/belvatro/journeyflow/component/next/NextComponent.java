/*
 * The constructor finds the heading and the steps container by id and sets the title through
 * ComponentTexts. It then fills the container from the component's info list: each info inflates a
 * step row, gets a running number and has its title and detail set by setInfoTextProperties.
 */
package ae.gov.belvatro.journeyflow.component.next;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentInfo;
import ae.gov.belvatro.journeyflow.utils.UIUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * What happens next ("whats_next"): a heading and the numbered steps of its info list, each with
 * its title and detail.
 */
public class NextComponent extends BaseComponent {

    private final TextView titleView;
    private final LinearLayout stepsContainer;

    public NextComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        titleView = getView().findViewById(R.id.title);
        stepsContainer = getView().findViewById(R.id.steps);
        ComponentTexts.title(this, component);
        showSteps();
    }

    private void showSteps() {
        // The container is cleared first, so a repeated call does not show the steps twice. With
        // no info list it simply stays empty.
        stepsContainer.removeAllViews();
        if (getComponent().getInfoList() == null) {
            return;
        }
        int number = 1;
        for (ComponentInfo info : getComponent().getInfoList()) {
            View step = UIUtils.inflateView(getContext(), R.layout.next_step_item, stepsContainer);
            ((TextView) step.findViewById(R.id.number)).setText(String.valueOf(number++));
            setInfoTextProperties(info, step.findViewById(R.id.title), step.findViewById(R.id.detail));
            stepsContainer.addView(step);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.next_component;
    }

    @Override
    protected TextView getTitleView() {
        return titleView;
    }
}
