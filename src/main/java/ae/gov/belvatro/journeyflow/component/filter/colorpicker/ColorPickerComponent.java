package ae.gov.belvatro.journeyflow.component.filter.colorpicker;

import ae.gov.telvetro.ui.form.FormValidator;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.form.FormResponse;
import ae.gov.belvatro.journeyflow.databinding.ColorPickerComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.KeyValueOptions;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

/**
 * One colour among swatches ("color_selecter", on color_picker_component): its title over a
 * swatch per option, filled with the option's value (a colour such as #C62828) and labelled with
 * its key in black or white, whichever reads on it; the chosen colour's key is written under them
 * and its swatch gets a border. The option whose value is the component's value (or that is
 * checked) is chosen at first. The chosen colour is sent under the component's name and passed on
 * to the dependents; a required colour left unchosen is refused with the component's message
 * (validMsg, else the title and "is required").
 */
public class ColorPickerComponent extends BaseComponent implements FormResponse, FormValidator {

    private final ColorPickerComponentBinding binding;
    private final List<TextView> swatches = new ArrayList<>();
    private KeyValueOptions selected;

    public ColorPickerComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        if (component.getTitleObj() != null) {
            setTitleObj(component.getTitleObj());
        } else {
            setTitle(TextUtils.isEmpty(component.getTitle()) ? "" : component.getTitle());
        }
        int padding = context.getResources().getDimensionPixelSize(R.dimen.spacing_2x);
        KeyValueOptions first = null;
        TextView firstView = null;
        for (KeyValueOptions option : component.getOptions()) {
            TextView swatch = new TextView(context);
            swatch.setText(option.getKey());
            swatch.setGravity(Gravity.CENTER);
            swatch.setPadding(padding, padding, padding, padding);
            int color = parse(option.getValue());
            GradientDrawable fill = new GradientDrawable();
            fill.setColor(color);
            swatch.setBackground(fill);
            swatch.setTextColor(Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 > 128000 ? Color.BLACK : Color.WHITE);
            swatch.setOnClickListener(v -> choose(option, swatch, true));
            swatches.add(swatch);
            binding.colorsContainer.addView(swatch, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (first == null && (option.isChecked() || (option.getValue() != null && option.getValue().equalsIgnoreCase(component.getValue())))) {
                first = option;
                firstView = swatch;
            }
        }
        if (first != null) {
            choose(first, firstView, false);
        }
    }

    private static int parse(String value) {
        try {
            return Color.parseColor(value);
        } catch (RuntimeException e) {
            return Color.LTGRAY;
        }
    }

    private void choose(KeyValueOptions option, TextView chosen, boolean notify) {
        int border = getContext().getResources().getDimensionPixelSize(R.dimen.spacing_1x) / 2;
        for (TextView swatch : swatches) {
            ((GradientDrawable) swatch.getBackground()).setStroke(swatch == chosen ? Math.max(border, 2) : 0, Color.BLACK);
            swatch.setSelected(swatch == chosen);
        }
        selected = option;
        binding.txtSelected.setText(option.getKey());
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
        return R.layout.color_picker_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.title;
    }
}
