/*
 * Shows the component's title as an underlined link and sends the component when it is tapped. The
 * title goes through ComponentTexts into linkText, the view that getTitleView returns, and a tap
 * calls the inherited submit.
 */
package ae.gov.belvatro.journeyflow.component.link;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.LinkTextComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.squareup.otto.Bus;

/**
 * A text drawn as a link: the component's title underlined; a tap sends the component (its name
 * and value) like a button.
 */
public class LinkTextComponent extends BaseComponent {

    private final LinkTextComponentBinding binding;

    public LinkTextComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        // ORs the underline flag into the current paint flags, so any flags already set on the
        // text stay on.
        binding.linkText.setPaintFlags(binding.linkText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The tap handler is wired through InstrumentationCallbacks on the link text only.
        InstrumentationCallbacks.setOnClickListenerCalled(binding.linkText, view -> submit());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.link_text_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.linkText;
    }
}
