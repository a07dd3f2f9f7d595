/*
 * Shows a title, detail and one button whose tap submits the component. The text views are looked
 * up before ComponentTexts fills them through getTitleView and getDetailView. The tap hands
 * ComponentUtils.submitWithParams the bus, name, value, skip-validation flag, dependency model and
 * component.
 */
package ae.gov.belvatro.journeyflow.component.confirm;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.utils.ComponentUtils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A confirmation: what is confirmed (the title), a line under it (the detail) and one button (its
 * action text) whose tap sends the component's value under its name with the screen's values.
 */
public class ConfirmComponent extends BaseComponent {

    private final TextView titleView;
    private final TextView detailView;

    public ConfirmComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        // These lookups come first because ComponentTexts reaches the views through the getters
        // below, which return these fields.
        titleView = getView().findViewById(R.id.title);
        detailView = getView().findViewById(R.id.detail);
        ComponentTexts.title(this, component);
        ComponentTexts.detail(this, component);
        Button button = getView().findViewById(R.id.confirmButton);
        button.setText(component.getActionText());
        // getDependencyModel runs when the button is tapped, not when it is built, so it reflects
        // the state at the tap.
        button.setOnClickListener(v -> ComponentUtils.submitWithParams(getBus(), component.getName(), component.getValue(),
                null, component.isSkipValidation(), getDependencyModel(), component));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.confirm_component;
    }

    @Override
    protected TextView getTitleView() {
        return titleView;
    }

    @Override
    protected TextView getDetailView() {
        return detailView;
    }
}
