package ae.gov.telvetro.utils;

/**
 * An entry of a lookup list (a spinner or picker choice): its id and the text shown for it.
 */
public interface Lookup<T> {

    T getId();

    String getDescription();

    /**
     * The text of the entry in an open drop-down list; the description unless an entry says more.
     */
    default String getDropDownDescription() {
        return getDescription();
    }
}
