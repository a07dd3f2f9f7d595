package ae.gov.belvatro.journeyflow.component;

import ae.gov.telvetro.ui.form.FormField;
import ae.gov.belvatro.journeyflow.model.Component;

/**
 * A journey component as the screen holds it: its view, where it sits (sticky, floating) and the
 * screen's lifecycle passed on to it.
 */
public interface FormComponent extends FormField {

    boolean isSticky();

    /**
     * "FLOATING" or "FLOATING_BOTTOM" for a component drawn over the screen's content, else null.
     */
    String getComponentBehavior();

    void setValue(String value);

    void reloadComponent();

    void setTooltip(Component tooltip, boolean isActionCallback);

    void onViewWillAppear();

    void onViewWillDisappear();

    void onDestroy();

    void onDestroyView();
}
