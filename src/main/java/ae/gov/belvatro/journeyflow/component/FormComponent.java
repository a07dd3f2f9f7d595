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

    /**
     * The hooks below do nothing unless the component has something to do there (the form
     * spinner, which is no BaseComponent, keeps them as they are).
     */
    default void setValue(String value) {
    }

    void reloadComponent();

    /**
     * Shows the component again with the data of the given model (a grid row recycled for another
     * child, a reload from the server).
     */
    void updateComponent(Component component);

    default void setTooltip(Component tooltip, boolean isActionCallback) {
    }

    default void onViewWillAppear() {
    }

    default void onViewWillDisappear() {
    }

    default void onDestroy() {
    }

    default void onDestroyView() {
    }
}
