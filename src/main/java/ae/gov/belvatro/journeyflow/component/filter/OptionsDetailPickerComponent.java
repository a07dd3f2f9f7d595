package ae.gov.belvatro.journeyflow.component.filter;

import ae.gov.telvetro.mdubai.appbase.serviceaccess.model.Params;
import ae.gov.telvetro.ui.form.FormValidator;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.form.FormResponse;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.KeyValueOptions;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

/**
 * A field that picks one option from a list and shows its details ("options_detail_picker"): its
 * title over the chosen option's key (the placeholder until one is chosen) and, under it, the
 * chosen option's params, a "key: value" line each. A tap opens the list of the options' keys,
 * titled by the component's title; the option whose value is the component's value (or that is
 * checked) is chosen at first. The chosen option's value is sent under the component's name and
 * passed on to the dependents; a required choice left unmade is refused with the component's
 * message (validMsg, else the title and "is required").
 */
public class OptionsDetailPickerComponent extends BaseComponent implements FormResponse, FormValidator {

    private final TextView title;
    private final TextView txtValue;
    private final TextView txtDetail;
    private KeyValueOptions selected;

    public OptionsDetailPickerComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        title = getView().findViewById(R.id.title);
        txtValue = getView().findViewById(R.id.txtValue);
        txtDetail = getView().findViewById(R.id.txtDetail);
        if (component.getTitleObj() != null) {
            setTitleObj(component.getTitleObj());
        } else {
            setTitle(TextUtils.isEmpty(component.getTitle()) ? "" : component.getTitle());
        }
        txtValue.setHint(component.getPlaceholder());
        txtDetail.setVisibility(View.GONE);
        for (KeyValueOptions option : component.getOptions()) {
            if (option.isChecked() || (option.getValue() != null && option.getValue().equals(component.getValue()))) {
                choose(option, false);
                break;
            }
        }
        txtValue.setOnClickListener(v -> showOptions());
    }

    private void showOptions() {
        List<KeyValueOptions> options = getComponent().getOptions();
        String[] keys = new String[options.size()];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = options.get(i).getKey();
        }
        new AlertDialog.Builder(getContext())
                .setTitle(getComponent().getTitle())
                .setItems(keys, (dialog, which) -> choose(options.get(which), true))
                .show();
    }

    private void choose(KeyValueOptions option, boolean notify) {
        selected = option;
        txtValue.setText(option.getKey());
        txtValue.setError(null);
        StringBuilder details = new StringBuilder();
        if (option.getParamsList() != null) {
            for (Params param : option.getParamsList()) {
                if (details.length() > 0) {
                    details.append('\n');
                }
                details.append(param.getKey()).append(": ").append(param.getValue());
            }
        }
        txtDetail.setText(details);
        txtDetail.setVisibility(details.length() > 0 ? View.VISIBLE : View.GONE);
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
        txtValue.setError(errors.isEmpty() ? null : errors.get(0));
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
        return R.layout.options_detail_picker_component;
    }

    @Override
    protected TextView getTitleView() {
        return title;
    }
}
