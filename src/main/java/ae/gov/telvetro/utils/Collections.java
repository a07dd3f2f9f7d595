package ae.gov.telvetro.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List helpers that the java.util class lacks.
 */
public class Collections {

    /**
     * The items (in order) whose filter(key, value) accepts the pair; each item's class decides
     * what the key and the value mean.
     */
    public static <K, V, T extends Filterable<K, V>> List<T> filter(Collection<T> items, K key, V value) {
        List<T> result = new ArrayList<>();
        for (T item : items) {
            if (item.filter(key, value)) {
                result.add(item);
            }
        }
        return result;
    }
}
