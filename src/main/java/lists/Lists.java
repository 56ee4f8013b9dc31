/*
 * Wraps an array as a Kotlin list for Java callers.
 */
package lists;

import java.util.List;

/** List helpers: {@code of} is listOf(items), a fixed-size list view of the array. */
public final class Lists {
    private Lists() {
    }

    /**
     * Writes to the list go through to the array, and add or remove throw.
     */
    public static List of(Object[] items) {
        return kotlin.collections.ArraysKt.asList(items);
    }
}
