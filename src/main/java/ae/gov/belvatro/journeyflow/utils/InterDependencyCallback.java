package ae.gov.belvatro.journeyflow.utils;

import ae.gov.belvatro.journeyflow.model.DependencyAction;

/**
 * Told what a component must do when a value it depends on has changed.
 */
public interface InterDependencyCallback {
    void onDependencyAction(DependencyAction action);
}
