package ae.gov.belvatro.journeyflow.component.gridactionbutton;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.GridActionButtonComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A grid's action cell ("grid_action_button"): its icon above its title. Built without a bus, it
 * sends nothing itself; a recycled cell is drawn again from the component it is given.
 */
public class GridActionButtonComponent extends BaseComponent {

    private final GridActionButtonComponentBinding binding;

    public GridActionButtonComponent(Context context, ViewGroup parent, Component component) {
        super(context, parent, component, null);
        binding = bindView();
        draw(component);
    }

    private void draw(Component component) {
        ComponentTexts.title(this, component);
        ComponentTexts.icon(this, component, false);
    }

    @Override
    public void updateComponent(Component component) {
        setComponent(component);
        draw(component);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.grid_action_button_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.title;
    }

    @Override
    protected ImageView getIconView() {
        return binding.icon;
    }
}
