package ae.gov.belvatro.journeyflow.model;

/**
 * Where a listing component searches its data: in the items it already holds (CLIENT, the default
 * when the key is absent), by asking its data url again (SERVER), or not at all (HIDE_SEARCH).
 */
public enum DataSearch {
    CLIENT,
    SERVER,
    HIDE_SEARCH
}
