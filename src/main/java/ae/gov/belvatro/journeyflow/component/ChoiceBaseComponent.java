package ae.gov.belvatro.journeyflow.component;

import ae.gov.telvetro.ui.form.FormValidator;
import ae.gov.belvatro.journeyflow.component.form.FormResponse;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;

import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the components that choose one of several: a view per choice (addChoice, with its
 * value), the first one added as chosen at first chosen by chooseFirst; mark shows each view
 * chosen or not. A tap chooses its view (choose) and passes the value on to the dependents; the
 * chosen value is sent under the component's name, and a required choice left unmade is refused
 * with the component's message (validMsg, else the title and "is required").
 */
public abstract class ChoiceBaseComponent<V> extends BaseComponent implements FormResponse, FormValidator {

    private final List<V> choices = new ArrayList<>();
    private final List<String> values = new ArrayList<>();
    private V first;
    private int selected = -1;

    public ChoiceBaseComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
    }

    protected abstract void mark(V view, boolean chosen);

    protected void addChoice(V view, String value, boolean chosenAtFirst) {
        choices.add(view);
        values.add(value);
        if (first == null && chosenAtFirst) {
            first = view;
        }
    }

    protected void chooseFirst() {
        if (first != null) {
            choose(first, false);
        }
    }

    protected void choose(V chosen, boolean notify) {
        for (V view : choices) {
            mark(view, view == chosen);
        }
        selected = choices.indexOf(chosen);
        if (notify) {
            sendParamsToDependents(values.get(selected));
        }
    }

    @Override
    public List<String> validate() {
        List<String> errors = new ArrayList<>();
        if (getComponent().isRequired() && selected < 0) {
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
        return selected < 0 ? null : values.get(selected);
    }
}
