/*
 * The layout is bound first. ComponentTexts then fills the title, detail and icon, reaching the
 * views through the three getters below. Last, the component's action is handed to setAction.
 */
package ae.gov.belvatro.journeyflow.component.notify;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.NotifyComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A notification line ("notify"): its icon, title and detail on a shaded row. A tap on an action
 * notification acts as a button.
 */
public class NotifyComponent extends BaseComponent {

    /**
     * The getters below read this binding, so it must be set in the constructor before the
     * ComponentTexts calls that may use them.
     */
    private final NotifyComponentBinding binding;

    public NotifyComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        ComponentTexts.detail(this, component);
        ComponentTexts.icon(this, component, false);
        setAction(component.getAction());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.notify_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.title;
    }

    @Override
    protected TextView getDetailView() {
        return binding.detail;
    }

    @Override
    protected ImageView getIconView() {
        return binding.icon;
    }
}
