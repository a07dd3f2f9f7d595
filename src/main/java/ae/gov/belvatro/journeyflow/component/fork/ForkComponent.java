package ae.gov.belvatro.journeyflow.component.fork;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.KeyValueOptions;
import ae.gov.belvatro.journeyflow.utils.ComponentUtils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A fork in the journey ("fork"): its question (the title), a line under it (the
 * detail) and a button per option (its key the label). A tap on an option sends the option's value
 * under the component's name with the screen's values, so the journey goes the way it names.
 */
public class ForkComponent extends BaseComponent {

    private final TextView titleView;
    private final TextView detailView;

    public ForkComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        titleView = getView().findViewById(R.id.title);
        detailView = getView().findViewById(R.id.detail);
        ComponentTexts.title(this, component);
        ComponentTexts.detail(this, component);
        LinearLayout options = getView().findViewById(R.id.optionsContainer);
        for (KeyValueOptions option : component.getOptions()) {
            Button button = new Button(context);
            button.setText(option.getKey());
            button.setOnClickListener(v -> ComponentUtils.submitWithParams(getBus(), component.getName(), option.getValue(),
                    null, component.isSkipValidation(), getDependencyModel(), component));
            options.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fork_component;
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
