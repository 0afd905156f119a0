/*
 * Blank checks: null, empty and whitespace-only strings such as "  " all count as blank.
 */
package cn.eltalin.amj.utils;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNotBlank(String s) {
        return !isBlank(s);
    }
}
