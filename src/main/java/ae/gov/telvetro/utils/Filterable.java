package ae.gov.telvetro.utils;

/**
 * An item that says whether it stays in a list filtered by a key and a text.
 */
public interface Filterable<K, V> {

    boolean filter(K key, V text);
}
