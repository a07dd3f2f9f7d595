package ae.gov.telvetro.utils.model;

/**
 * The state of a request that a screen observes.
 */
public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
