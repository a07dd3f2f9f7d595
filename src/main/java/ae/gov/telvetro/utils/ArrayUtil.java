package ae.gov.telvetro.utils;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversions of Android's array containers.
 */
public class ArrayUtil {

    /**
     * The values of the sparse array, in the order of their keys.
     */
    public static <T> List<T> asList(SparseArray<T> array) {
        List<T> list = new ArrayList<>(array.size());
        for (int i = 0; i < array.size(); i++) {
            list.add(array.valueAt(i));
        }
        return list;
    }
}
