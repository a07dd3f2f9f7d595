package ae.gov.belvatro.journeyflow.component.slotcell;

import ae.gov.telvetro.ui.form.FormValidator;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.form.FormResponse;
import ae.gov.belvatro.journeyflow.databinding.SlotcellComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.KeyValueOptions;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

/**
 * A time slot picker ("slot_picker", on slotcell_component): its title (the day) and detail over a
 * cell per slot (an option: its key the time shown, its value the slot sent). The slot whose value
 * is the component's value (or that is checked) is chosen at first; a tap chooses a cell, the
 * others dimmed. The chosen slot is sent under the component's name and passed on to the
 * dependents; a required slot left unchosen is refused with the component's message (validMsg,
 * else the title and "is required").
 */
public class SlotCellComponent extends BaseComponent implements FormResponse, FormValidator {

    private final SlotcellComponentBinding binding;
    private final List<Button> cells = new ArrayList<>();
    private KeyValueOptions selected;

    public SlotCellComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        if (component.getTitleObj() != null) {
            setTitleObj(component.getTitleObj());
        } else {
            setTitle(TextUtils.isEmpty(component.getTitle()) ? "" : component.getTitle());
        }
        if (component.getDetailObj() != null) {
            setDetailObj(component.getDetailObj());
        } else {
            setDetail(TextUtils.isEmpty(component.getDetail()) ? "" : component.getDetail());
        }
        KeyValueOptions first = null;
        Button firstView = null;
        for (KeyValueOptions option : component.getOptions()) {
            Button cell = new Button(context);
            cell.setText(option.getKey());
            cell.setAllCaps(false);
            cell.setOnClickListener(v -> choose(option, cell, true));
            cells.add(cell);
            binding.slotsContainer.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (first == null && (option.isChecked() || (option.getValue() != null && option.getValue().equals(component.getValue())))) {
                first = option;
                firstView = cell;
            }
        }
        if (first != null) {
            choose(first, firstView, false);
        }
    }

    private void choose(KeyValueOptions option, Button chosen, boolean notify) {
        for (Button cell : cells) {
            cell.setSelected(cell == chosen);
            cell.setAlpha(cell == chosen ? 1f : 0.5f);
        }
        selected = option;
        if (notify) {
            sendParamsToDependents(option.getValue());
        }
    }

    @Override
    public List<String> validate() {
        List<String> errors = new ArrayList<>();
        if (getComponent().isRequired() && selected == null) {
            errors.add(getRequiredMessage());
        }
        return errors;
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
