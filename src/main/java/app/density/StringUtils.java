/*
 * Static helpers that build strings and errors for several callers.
 */
package app.density;

/** String-building steps that the optimizer outlined from generated toString methods. */
public final class StringUtils {
    private StringUtils() {
    }

    /** Appends the four parts in order. */
    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        // A null part is appended as the text null.
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * What the native ad view throws when the ad-view registry holds an entry: no kind of entry is
     * handled there (nothing adds one), so the first one is reported as the error.
     */
    public static IllegalStateException iterationError(java.util.Iterator iterator) {
        // Reads one element, so the iterator must have one; on an empty iterator this throws
        // NoSuchElementException instead.
        return new IllegalStateException("unexpected ad view registry entry: " + iterator.next());
    }
}
