package ae.gov.belvatro.journeyflow.component.rating;

import ae.gov.telvetro.ui.form.FormValidator;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.form.FormResponse;
import ae.gov.belvatro.journeyflow.databinding.RatingComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

/**
 * A star rating ("star_rating"): maxValue stars (the bar's five when unset), starting at the
 * component's value. The stars given are sent under the component's name and passed on to the
 * components that depend on it; a required rating left at none is refused with the component's
 * message.
 */
public class RatingComponent extends BaseComponent implements FormResponse, FormValidator {

    private final RatingComponentBinding binding;

    public RatingComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        if (component.getMaxValue() > 0) {
            binding.ratingBar.setNumStars((int) component.getMaxValue());
            binding.ratingBar.setMax((int) component.getMaxValue());
        }
        try {
            binding.ratingBar.setRating(TextUtils.isEmpty(component.getValue()) ? 0f : Float.parseFloat(component.getValue().trim()));
        } catch (NumberFormatException e) {
            // A value that is not a number starts with no stars.
        }
        binding.ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> sendParamsToDependents(getFormValue()));
    }

    @Override
    public List<String> validate() {
        List<String> errors = new ArrayList<>();
        if (getComponent().isRequired() && binding.ratingBar.getRating() <= 0f) {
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
        return String.valueOf((int) binding.ratingBar.getRating());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rating_component;
    }
}
