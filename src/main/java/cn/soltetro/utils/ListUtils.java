package cn.soltetro.utils;

import java.util.Collection;

/** Null-safe list checks. */
public class ListUtils {

    public static boolean isNotEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean hasData(Collection<?> list) {
        return isNotEmpty(list);
    }

    public static boolean hasItems(Collection<?> list) {
        return isNotEmpty(list);
    }

    public static boolean isValid(Collection<?> list) {
        return isNotEmpty(list);
    }
}
