/*
 * String helpers for building text from fixed parts.
 */
package composeutil;

/** Steps that the optimizer outlined from the app's generated code. */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    /** The three parts joined in order, as a generated toString builds its text. */
    public static String concat(String first, String second, String third) {
        // "Item(", "id=3" and ")" give "Item(id=3)". A null part becomes "null".
        return first + second + third;
    }

    /** Appends the last two parts of a generated toString and returns the whole text. */
    public static String finish(StringBuilder builder, String first, String second) {
        // The caller's builder is changed in place and keeps the appended text.
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
