/*
 * Lets LabelValuePresenter fill the row through the LabelValueInteractor methods this class
 * implements. The constructor binds the views, builds the presenter with this component, and then
 * calls showData, so the presenter's callbacks can reach the bound views. The overrides map those
 * calls onto the views: the value into the detail view, the second detail into value2, and the
 * icon into the icon view.
 */
package ae.gov.belvatro.journeyflow.component.titlevalue;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.titlevalue.labelvalue.LabelValueInteractor;
import ae.gov.belvatro.journeyflow.component.titlevalue.labelvalue.LabelValuePresenter;
import ae.gov.belvatro.journeyflow.databinding.LabelValueComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentText;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.squareup.otto.Bus;

/**
 * A label and its value on one row ("label_value"), drawn by LabelValuePresenter: the title, the
 * detail (or the plain value), a second detail and an icon. A tap on an action row opens its url,
 * or else sends the row like a button.
 */
public class LabelValueComponent extends BaseComponent implements LabelValueInteractor {

    private final LabelValueComponentBinding binding;
    private final LabelValuePresenter presenter;

    public LabelValueComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        presenter = new LabelValuePresenter(getContext(), bus, this, component);
        presenter.showData();
    }

    @Override
    public void setAction(boolean action) {
        // Only true attaches a listener; false leaves the row as it is and removes no listener.
        if (action) {
            InstrumentationCallbacks.setOnClickListenerCalled(getView(), view -> {
                // submit runs only when performClick returns true; when it returns false, nothing
                // is sent from here.
                if (presenter.performClick()) {
                    submit();
                }
            });
        }
    }

    @Override
    public void setValue(String value) {
        // A null value clears the detail instead of passing null on.
        setDetail(value == null ? "" : value);
    }

    @Override
    public void setDetail2Obj(ComponentText textObj) {
        setComponentTextProperties(textObj, binding.value2);
    }

    @Override
    public void setIcon(Drawable icon, boolean needsTint) {
        binding.icon.setVisibility(View.VISIBLE);
        binding.icon.setImageDrawable(icon);
        if (needsTint) {
            // The tint goes to the drawable as the view now holds it.
            setDrawableTint(binding.icon.getDrawable());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.label_value_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.label;
    }

    @Override
    protected TextView getDetailView() {
        return binding.value;
    }

    @Override
    protected ImageView getIconView() {
        return binding.icon;
    }
}
