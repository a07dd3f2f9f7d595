package ae.gov.belvatro.journeyflow.component.sort;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.form.FormResponse;
import ae.gov.belvatro.journeyflow.databinding.SortComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.KeyValueOptions;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.squareup.otto.Bus;

import java.util.List;

/**
 * The order of a list ("sort", on sort_component): a button with the component's title (else
 * "Sort") and the chosen order's key. A tap opens the orders (the options' keys, the chosen one
 * ticked); the option whose value is the component's value (or that is checked) is chosen at
 * first. Choosing an order tells the item click listener (a listing that fetches its rows in that
 * order), passes the value on to the dependents, and sends it under the component's name with the
 * screen.
 */
public class SortComponent extends BaseComponent implements FormResponse {

    private final SortComponentBinding binding;
    private ItemClickListener itemClickListener;
    private KeyValueOptions selected;

    public SortComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        for (KeyValueOptions option : component.getOptions()) {
            if (option.isChecked() || (option.getValue() != null && option.getValue().equals(component.getValue()))) {
                selected = option;
                break;
            }
        }
        showSelected();
        binding.sortButton.setOnClickListener(v -> showOrders());
    }

    private void showSelected() {
        String title = TextUtils.isEmpty(getComponent().getTitle()) ? getContext().getString(R.string.journey_sort) : getComponent().getTitle();
        binding.sortButton.setText(selected == null ? title : title + ": " + selected.getKey());
    }

    private void showOrders() {
        List<KeyValueOptions> options = getComponent().getOptions();
        String[] keys = new String[options.size()];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = options.get(i).getKey();
        }
        new AlertDialog.Builder(getContext())
                .setTitle(binding.sortButton.getText())
                .setSingleChoiceItems(keys, options.indexOf(selected), (dialog, which) -> {
                    dialog.dismiss();
                    selected = options.get(which);
                    showSelected();
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(which, selected);
                    }
                    sendParamsToDependents(selected.getValue());
                })
                .show();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /** The chosen order's value, or null before one is chosen. */
    public String getValue() {
        return selected == null ? null : selected.getValue();
    }

    @Override
    public String getFormName() {
        return getComponent().getName();
    }

    @Override
    public Object getFormValue() {
        return getValue();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sort_component;
    }
}
