package ae.gov.belvatro.journeyflow.component.tabs;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.form.FormResponse;
import ae.gov.belvatro.journeyflow.databinding.ViewpagerTabComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.utils.ComponentUtils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

/**
 * Segments over their pages ("segment", "segment_v2", on viewpager_tab_component): a tab per
 * segment (each of its components, titled by its title) over the chosen segment's components, each
 * built by ComponentsFactory; the segment whose value is the component's value is chosen at first,
 * else the first. The chosen segment's value is sent under the component's name with the screen
 * and passed on to the dependents; choosing a segment whose action is set sends its value at once,
 * like a button, so the journey moves as the segment says.
 */
public class ViewPagerTabComponent extends BaseComponent implements FormResponse {

    private final ViewpagerTabComponentBinding binding;
    private final List<Component> segments = new ArrayList<>();
    private Component selected;

    public ViewPagerTabComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        if (component.getComponents() != null) {
            segments.addAll(component.getComponents());
        }
        int first = 0;
        for (int i = 0; i < segments.size(); i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(segments.get(i).getTitle()), false);
            if (segments.get(i).getValue() != null && segments.get(i).getValue().equals(component.getValue())) {
                first = i;
            }
        }
        if (!segments.isEmpty()) {
            show(segments.get(first));
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(first));
        }
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Component segment = segments.get(tab.getPosition());
                show(segment);
                sendParamsToDependents(segment.getValue());
                if (segment.getAction()) {
                    ComponentUtils.submitWithParams(getBus(), component.getName(), segment.getValue(),
                            segment.getData(), segment.isSkipValidation(), getDependencyModel(), segment);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void show(Component segment) {
        selected = segment;
        formFields.clear();
        setComponents(segment.getComponents() != null ? segment.getComponents() : new ArrayList<>());
    }

    @Override
    public LinearLayout getComponentsContainer() {
        return binding.tabContent;
    }

    @Override
    public String getFormName() {
        return getComponent().getName();
    }

    @Override
    public Object getFormValue() {
        return selected == null ? null : selected.getValue();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.viewpager_tab_component;
    }
}
