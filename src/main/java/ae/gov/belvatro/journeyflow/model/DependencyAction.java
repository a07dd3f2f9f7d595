package ae.gov.belvatro.journeyflow.model;

/**
 * What a dependency does to the components it names when its trigger fires.
 */
public enum DependencyAction {
    UPDATE,
    RESET,
    DELETE,
    HOOK,
    EXPAND,
    COLLAPSE,
    REVERSE,
    SELECT_ALL,
    EXECUTE_WITH,
    EXECUTE_WITHOUT_COUNT,
    HIDE,
    UNHIDE,
    ENABLE,
    DISABLE,
    // No dependency matched the value received.
    NONE
}
