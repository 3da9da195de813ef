/*
 * Builds cache keys by joining the given values, each followed by a dash.
 */
package com.valvito.reader.utils;

/**
 * Builds the keys of the disk cache.
 */
public class StringUtils {

    public static String creatAcacheKey(Object... param) {
        StringBuilder key = new StringBuilder();
        for (Object o : param) {
            // append(Object) uses String.valueOf, so ("a", 1, null) gives "a-1-null-". Note the
            // trailing dash.
            key.append(o).append("-");
        }
        return key.toString();
    }

    public static String createBookTocKey(String... param) {
        // For ("x", "y") the key is "book-toc-x-y-".
        return "book-toc-" + creatAcacheKey((Object[]) param);
    }
}
