package ae.gov.belvatro.journeyflow.component.sectionheader;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.HeaderviewComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * The heading of a section ("section_header"): its title and a line under it (the detail).
 */
public class HeaderViewComponent extends BaseComponent {

    private final HeaderviewComponentBinding binding;

    public HeaderViewComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        ComponentTexts.detail(this, component);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.headerview_component;
    }

    /**
     * The title, shown or hidden (a list's header: its count of results).
     */
    public void setTitle(String title, int visibility) {
        setTitle(title);
        binding.title.setVisibility(visibility);
    }

    /**
     * A list's own header view (its column titles) under the heading; none adds nothing.
     */
    public void addViewToContainer(View view) {
        if (view != null) {
            binding.container.addView(view);
        }
    }

    /**
     * The filter button beside the title (btn), which the list that holds the header opens its
     * filters with.
     */
    public void showFilterButton(int visibility) {
        binding.btn.setVisibility(visibility);
    }

    @Override
    protected TextView getTitleView() {
        return binding.title;
    }

    @Override
    protected TextView getDetailView() {
        return binding.detail;
    }
}
