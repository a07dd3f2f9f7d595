/*
 * A form field that lets the user pick a place on a map and reports the chosen location's value as
 * its form value. The constructor binds the view, sets a grey placeholder look and runs the
 * dependency check once. For required fields it also adds a red asterisk and optional error text,
 * and a regex on the component becomes a validator. A click on the value text starts map
 * navigation in the base class. The chosen LocationModel comes back through
 * setResultBackToFragment, which fills the text and passes the value on, and validate combines the
 * required check with every registered pattern.
 */
package ae.gov.belvatro.journeyflow.component.map;

import ae.gov.telvetro.ui.form.FormValidator;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.business.JourneyConfig;
import ae.gov.belvatro.journeyflow.component.MapBaseComponent;
import ae.gov.belvatro.journeyflow.component.form.FormResponse;
import ae.gov.belvatro.journeyflow.component.map.model.LocationModel;
import ae.gov.belvatro.journeyflow.databinding.MapPickerComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.DependencyDataModel;
import ae.gov.belvatro.journeyflow.utils.Constants;
import ae.gov.belvatro.journeyflow.utils.UIUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class MapPickerComponent extends MapBaseComponent implements FormResponse, FormValidator {
    private MapPickerComponentBinding componentBinding;

    private LocationModel locationModel;
    private ColorStateList defaultColor;
    /**
     * Each compiled pattern maps to the message reported when the value fails it; Pattern keeps
     * identity equality, so the same regex added twice gives two entries.
     */
    private HashMap<Pattern, String> validators = new HashMap<>();
    /**
     * Set to the component's validMsg for required fields; while null, validate builds a message
     * from the title instead.
     */
    private String defaultError;
    private WeakReference<AppCompatActivity> appCompatActivity;


    public MapPickerComponent(Context context, ViewGroup viewGroup, Component component, Bus bus) {
        super(context, viewGroup, component, bus);
        componentBinding = (MapPickerComponentBinding) bindView();
        showData();
        // Called with no model so the base dependency check runs once at construction.
        receiveDependencyFromComponents(null);
        if (getComponent().isRequired()) {
            setDefaultError(getComponent().getValidMsg());
            showErrorView();
            checkRequired();
        }
        if (getComponent().getValidRegEx() != null)
            addValidator(getComponent().getValidRegEx(), getComponent().getValidMsg());
    }


    @Subscribe
    public void getAppCompatActivity(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = new WeakReference<>(appCompatActivity);
    }

    @Subscribe
    @Override
    public void setJourneyConfig(JourneyConfig journeyConfig) {
        super.setJourneyConfig(journeyConfig);
    }

    @Subscribe
    public void receiveDependencyFromComponents(DependencyDataModel model) {
        checkBasicDependencies(model);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.map_picker_component;
    }


    private void showData() {
        // mutate() gives this view its own drawable state, so the grey filter does not tint other
        // uses of the same icon resource.
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_right_icon).mutate();
        drawable.setColorFilter(getContext().getResources().getColor(R.color.journey_spinner_grey), PorterDuff.Mode.SRC_IN);
        componentBinding.arrowView.setImageDrawable(drawable);
        componentBinding.textViewTitle.setText(getComponent().getTitle());
        componentBinding.textViewValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                navigateToMapComponent();
            }
        });

        // The original text colors are saved before switching to the silver placeholder color, so
        // setResultBackToFragment can restore them once a location is picked.
        defaultColor = componentBinding.textViewValue.getTextColors();
        componentBinding.textViewValue.setTextColor(getContext().getResources().getColor(R.color.journey_silver));
    }

    @Override
    protected void setResultBackToFragment(DependencyDataModel model) {
        super.setResultBackToFragment(model);
        String key = Constants.ITEM;
        // Only a model whose params hold the ITEM key updates the selection, and the value stored
        // under that key must be a LocationModel.
        if (model != null && model.getParams().containsKey(key)) {
            locationModel = (LocationModel) model.getParams().get(key);
            componentBinding.textViewValue.setText(locationModel.getTitle());
            componentBinding.textViewValue.setTextColor(defaultColor);
        }
        // Runs on every result, with or without a new location, so receivers get "" while nothing
        // has been picked.
        sendDataToReceiver(getFormValue(), getFormValue());
    }

    public LocationModel getLocationModel() {
        return locationModel;
    }

    @Override
    public Object getFormValue() {
        // Empty string until a location is picked, otherwise that location's value.
        return (locationModel == null) ? "" : getLocationModel().getValue();
    }

    @Override
    public String getFormName() {
        return getComponent().getName();
    }

    private void showErrorView() {
        if (getComponent().getError() != null) {
            View view = UIUtils.inflateView(getContext(), R.layout.layout_text, null);
            TextView textView = (TextView) view.findViewById(R.id.text);
            textView.setTextColor(getContext().getResources().getColor(R.color.journey_component_message_subtitle_text_color));
            textView.setText(getComponent().getError());
            ((ViewGroup) getView()).addView(view);
        }
    }

    @Override
    public List<String> validate() {
        List<String> errors = new ArrayList<>();
        if (getComponent().isRequired() && locationModel == null) {
            // A required field that is not visible returns an empty list, skipping both the
            // required and the pattern checks.
            if (getView().getVisibility() != View.VISIBLE)
                return errors;

            if (defaultError != null) {
                errors.add(defaultError);
            } else {

                // Fallback message built from the title. For "Location*", the last character (the
                // asterisk from checkRequired) is dropped and " " plus err_field_empty is
                // appended. A one-character title is kept whole.
                String error = componentBinding.textViewTitle.getText().toString();
                if (getComponent().isRequired() && (error.length() > 1))
                    error = error.substring(0, error.length() - 1);

                error += " " + getView().getResources().getString(R.string.err_field_empty);
                errors.add(error);
            }
        }
        if (locationModel != null) {
            String value = String.valueOf(getFormValue());
            // matches() needs the whole value to fit the pattern. Each failing pattern adds its
            // own message, in HashMap iteration order, which is not fixed.
            for (Pattern pttn : validators.keySet()) {
                if (!pttn.matcher(value).matches())
                    errors.add(validators.get(pttn));
            }
        }
        return errors;
    }


    public void addValidator(String regex, String message) {
        Pattern pttn = Pattern.compile(regex);
        validators.put(pttn, message);
    }

    public void setDefaultError(String message) {
        this.defaultError = message;
    }

    private void checkRequired() {
        if (getComponent().isRequired()) {
            // The endsWith check stops a second asterisk when this runs again on a title that is
            // already marked.
            if (!componentBinding.textViewTitle.getText().toString().endsWith("*")) {
                componentBinding.textViewTitle.setText(Html.fromHtml(componentBinding.textViewTitle.getText() + "<font color='#EE0000'>*</font>"));
            }
        } else {
            componentBinding.textViewTitle.setText(getComponent().getTitle());
        }
    }
}
