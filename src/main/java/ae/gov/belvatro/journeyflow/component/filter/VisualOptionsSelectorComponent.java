package ae.gov.belvatro.journeyflow.component.filter;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.ChoiceBaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.KeyValueOptions;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * One option among pictured ones ("visual_option_selector"): its title over a tile per option, the
 * option's icon (a drawable named by it) above its key, and the chosen option's key under them.
 * The option whose value is the component's value (or that is checked) is chosen at first; a tap
 * chooses a tile (the others dimmed). The chosen option's value is sent under the component's name
 * and passed on to the dependents; a required choice left unmade is refused with the component's
 * message (validMsg, else the title and "is required").
 */
public class VisualOptionsSelectorComponent extends ChoiceBaseComponent<TextView> {

    private final TextView title;
    private final TextView txtSelected;

    public VisualOptionsSelectorComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        title = getView().findViewById(R.id.title);
        txtSelected = getView().findViewById(R.id.txtSelected);
        ComponentTexts.title(this, component);
        LinearLayout container = getView().findViewById(R.id.optionsContainer);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.spacing_2x);
        for (KeyValueOptions option : component.getOptions()) {
            TextView tile = new TextView(context);
            tile.setText(option.getKey());
            tile.setGravity(Gravity.CENTER);
            tile.setPadding(padding, padding, padding, padding);
            tile.setTextColor(context.getResources().getColor(R.color.journey_text_primary));
            int icon = TextUtils.isEmpty(option.getIcon()) ? 0
                    : context.getResources().getIdentifier(option.getIcon(), "drawable", context.getPackageName());
            tile.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
            tile.setOnClickListener(v -> choose(tile, true));
            addChoice(tile, option.getValue(), option.isChecked() || component.getValue().equals(option.getValue()));
            container.addView(tile, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        chooseFirst();
    }

    // The chosen tile's key is written under the tiles.
    @Override
    protected void mark(TextView tile, boolean chosen) {
        tile.setSelected(chosen);
        tile.setAlpha(chosen ? 1f : 0.5f);
        if (chosen) {
            txtSelected.setText(tile.getText());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.visual_options_selector_component;
    }

    @Override
    protected TextView getTitleView() {
        return title;
    }
}
