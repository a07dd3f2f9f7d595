package ae.gov.belvatro.journeyflow.component.slotcell;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.ChoiceBaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.SlotcellComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.KeyValueOptions;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A time slot picker ("slot_picker", on slotcell_component): its title (the day) and detail over a
 * cell per slot (an option: its key the time shown, its value the slot sent). The slot whose value
 * is the component's value (or that is checked) is chosen at first; a tap chooses a cell, the
 * others dimmed. The chosen slot is sent under the component's name and passed on to the
 * dependents; a required slot left unchosen is refused with the component's message (validMsg,
 * else the title and "is required").
 */
public class SlotCellComponent extends ChoiceBaseComponent<Button> {

    private final SlotcellComponentBinding binding;

    public SlotCellComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        ComponentTexts.detail(this, component);
        for (KeyValueOptions option : component.getOptions()) {
            Button cell = new Button(context);
            cell.setText(option.getKey());
            cell.setAllCaps(false);
            cell.setOnClickListener(v -> choose(cell, true));
            addChoice(cell, option.getValue(), option.isChecked() || component.getValue().equals(option.getValue()));
            binding.slotsContainer.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        chooseFirst();
    }

    @Override
    protected void mark(Button cell, boolean chosen) {
        cell.setSelected(chosen);
        cell.setAlpha(chosen ? 1f : 0.5f);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.slotcell_component;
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
