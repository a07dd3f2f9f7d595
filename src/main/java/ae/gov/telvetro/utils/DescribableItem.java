package ae.gov.telvetro.utils;

/**
 * An item of a pick list: its id and the text shown for it.
 */
public interface DescribableItem<T> {

    T getId();

    String getDescription();
}
