/*
 * Shows a heading, its text and a tappable action line. The action text is styled from a text
 * object when the component has one, and otherwise comes from the plain actionText string.
 */
package ae.gov.belvatro.journeyflow.component.paragraph;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.ActionParagraphComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A paragraph with an action ("action_paragraph"): its heading (the title), text (the detail) and
 * the action text under them; a tap on the action text sends the component like a button.
 */
public class ActionParagraphComponent extends BaseComponent {

    private final ActionParagraphComponentBinding binding;

    public ActionParagraphComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        ComponentTexts.detail(this, component);
        // When a text object exists, its properties decide how the action text looks, and this
        // class sets no visibility of its own.
        if (component.getActionTextObj() != null) {
            setComponentTextProperties(component.getActionTextObj(), binding.actionText);
        } else {
            binding.actionText.setText(component.getActionText());
            // The action line is hidden only in this plain-text branch, when actionText is null or
            // empty.
            binding.actionText.setVisibility(TextUtils.isEmpty(component.getActionText()) ? View.GONE : View.VISIBLE);
        }
        // The click listener is attached in both branches, even when the action text ends up
        // hidden.
        binding.actionText.setOnClickListener(v -> submit());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.action_paragraph_component;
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
