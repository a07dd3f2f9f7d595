package ae.gov.belvatro.journeyflow.component.filter.colorpicker;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.ChoiceBaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.ColorPickerComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.KeyValueOptions;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * One colour among swatches ("color_selecter", on color_picker_component): its title over a
 * swatch per option, filled with the option's value (a colour such as #C62828) and labelled with
 * its key in black or white, whichever reads on it; the chosen colour's key is written under them
 * and its swatch gets a border. The option whose value is the component's value (or that is
 * checked) is chosen at first. The chosen colour is sent under the component's name and passed on
 * to the dependents; a required colour left unchosen is refused with the component's message
 * (validMsg, else the title and "is required").
 */
public class ColorPickerComponent extends ChoiceBaseComponent<TextView> {

    private final ColorPickerComponentBinding binding;

    public ColorPickerComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.spacing_2x);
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
            swatch.setOnClickListener(v -> choose(swatch, true));
            addChoice(swatch, option.getValue(), option.isChecked() || component.getValue().equalsIgnoreCase(option.getValue()));
            binding.colorsContainer.addView(swatch, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        chooseFirst();
    }

    private static int parse(String value) {
        try {
            return Color.parseColor(value);
        } catch (RuntimeException e) {
            return Color.LTGRAY;
        }
    }

    @Override
    protected void mark(TextView swatch, boolean chosen) {
        int border = getContext().getResources().getDimensionPixelSize(R.dimen.spacing_1x) / 2;
        ((GradientDrawable) swatch.getBackground()).setStroke(chosen ? Math.max(border, 2) : 0, Color.BLACK);
        swatch.setSelected(chosen);
        if (chosen) {
            binding.txtSelected.setText(swatch.getText());
        }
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
