/*
 * Shows one row with the component's title at its start and its detail at its end; both are filled
 * when the component is built, and setValue can replace the detail later.
 */
package ae.gov.belvatro.journeyflow.component.titlevalue;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.TextasideComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A text with a text aside ("text_aside"): the title at the start of the row and the detail at its
 * end.
 */
public class TextAsideComponent extends BaseComponent {

    private final TextasideComponentBinding binding;

    public TextAsideComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        // getTitleView and getDetailView read this binding, so it is assigned before the texts are
        // set.
        binding = bindView();
        ComponentTexts.title(this, component);
        ComponentTexts.detail(this, component);
        setAction(component.getAction());
    }

    @Override
    public void setValue(String value) {
        // A null value clears the aside to an empty text instead of handing null on.
        setDetail(value == null ? "" : value);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.textaside_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.title;
    }

    @Override
    protected TextView getDetailView() {
        // The aside view of the layout takes the detail text.
        return binding.aside;
    }
}
