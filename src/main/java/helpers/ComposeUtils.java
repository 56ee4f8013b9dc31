/*
 * formatInt joins its parts in order, so (5, "Item(n=", ")") gives "Item(n=5)"; a null prefix or
 * suffix appears as "null".
 */
package helpers;

/** Steps that the optimizer outlined from the app's generated code. */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    /** A generated toString of one int field: the prefix, the value, then the suffix. */
    public static String formatInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
