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
    // The dependent keeps only the options whose parent value is the value received.
    FILTER,
    // The dependent's options are emptied.
    CLEAR,
    // No dependency matched the value received.
    NONE
}
