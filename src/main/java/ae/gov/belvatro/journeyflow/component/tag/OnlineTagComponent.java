/*
 * Renders a component's title into the tag view of tag_item. The binding is set before the title
 * is applied, because getTitleView returns binding.tag.
 */
package ae.gov.belvatro.journeyflow.component.tag;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.TagItemBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A tag ("tag"): the component's title in a small shaded label, such as the way a service is
 * offered.
 */
public class OnlineTagComponent extends BaseComponent {

    private final TagItemBinding binding;

    public OnlineTagComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tag_item;
    }

    @Override
    protected TextView getTitleView() {
        // The title lands in this view, so the tag's text is the component's title and nothing
        // else.
        return binding.tag;
    }
}
