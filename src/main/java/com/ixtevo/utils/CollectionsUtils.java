package com.ixtevo.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class CollectionsUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /** The list without repeated (equal) items, first occurrences kept in order. */
    public static <T> List<T> removeDuplicate(List<T> list) {
        if (list == null) {
            return null;
        }
        return new ArrayList<>(new LinkedHashSet<>(list));
    }

    /** Takes the repeated (equal) items out of the list itself, keeping the first of each. */
    public static <T> void removeRepeat(List<T> list) {
        if (list == null) {
            return;
        }
        List<T> unique = removeDuplicate(list);
        list.clear();
        list.addAll(unique);
    }

    /**
     * The index at which item belongs in the part [low, high] of a list sorted by comparator (after
     * equal items); the caller inserts it there.
     */
    public static <T> int binaryInsert(List<T> list, T item, int low, int high, Comparator<? super T> comparator) {
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (comparator.compare(list.get(mid), item) <= 0) {
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return low;
    }
}
