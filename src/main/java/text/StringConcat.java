/*
 * Joins prefix, value and suffix: concat(3, "n=", ";") gives "n=3;".
 */
package text;

/** The string building the toString methods call: the prefix, the number and the suffix joined. */
public final class StringConcat {
    /**
     * The constructor is private, so the class is never instantiated.
     */
    private StringConcat() {
    }

    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
