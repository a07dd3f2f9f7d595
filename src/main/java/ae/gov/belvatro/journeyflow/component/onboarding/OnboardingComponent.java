package ae.gov.belvatro.journeyflow.component.onboarding;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.databinding.OnboardingComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

/**
 * A journey's introduction ("journey_intro", on onboarding_component): its pages (each of its
 * components: icon, title and detail) one at a time, with "n of m" under them. The button reads
 * "Next" and turns the page; on the last page it reads the component's action text (else its
 * title) and sends the component (its name and value) like a button, starting the journey.
 */
public class OnboardingComponent extends BaseComponent {

    private final OnboardingComponentBinding binding;
    private final List<Component> pages = new ArrayList<>();
    private int page;

    public OnboardingComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        if (component.getComponents() != null) {
            pages.addAll(component.getComponents());
        }
        binding.btnNext.setAllCaps(false);
        binding.btnNext.setOnClickListener(v -> {
            if (page < pages.size() - 1) {
                show(page + 1);
            } else {
                submit();
            }
        });
        show(0);
    }

    private void show(int index) {
        page = index;
        Component shown = pages.isEmpty() ? getComponent() : pages.get(index);
        setTitle(TextUtils.isEmpty(shown.getTitle()) ? "" : shown.getTitle());
        setDetail(TextUtils.isEmpty(shown.getDetail()) ? "" : shown.getDetail());
        if (shown.getIconObj() != null) {
            setIconObj(shown.getIconObj(), binding.icon);
            binding.icon.setVisibility(View.VISIBLE);
        } else {
            binding.icon.setVisibility(View.GONE);
        }
        binding.pageIndicator.setText(getContext().getString(R.string.journey_page_count, index + 1, Math.max(pages.size(), 1)));
        boolean last = index >= pages.size() - 1;
        binding.btnNext.setText(!last ? getContext().getString(R.string.journey_next)
                : !TextUtils.isEmpty(getComponent().getActionText()) ? getComponent().getActionText() : getComponent().getTitle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.onboarding_component;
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
