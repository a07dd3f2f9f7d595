package ae.gov.belvatro.journeyflow.component.action_details;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.ActionDetailsComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * Details with an action ("action_detail", on action_details_component): the title and detail over
 * the action text; a tap on the action text sends the component (its name and value) like a
 * button. Without an action text only the details are shown.
 */
public class ActionDetailsComponent extends BaseComponent {

    private final ActionDetailsComponentBinding binding;

    public ActionDetailsComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        ComponentTexts.detail(this, component);
        if (component.getActionTextObj() != null) {
            setComponentTextObj(component.getActionTextObj(), binding.actionText);
        } else {
            binding.actionText.setText(component.getActionText());
        }
        if (TextUtils.isEmpty(binding.actionText.getText())) {
            binding.actionText.setVisibility(View.GONE);
        } else {
            binding.actionText.setOnClickListener(v -> submit());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.action_details_component;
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
