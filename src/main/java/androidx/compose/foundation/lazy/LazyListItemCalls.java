/*
 * Lets lowered callers add one item to a LazyListScope; item passes key, contentType and content
 * straight to the scope.
 */
package androidx.compose.foundation.lazy;

import kotlin.jvm.functions.Function3;

/**
 * LazyListScope.item with its defaults, for lowered callers:
 * `item` adds one item with the key and content type given (the mask only marks the defaulted ones,
 * which are null here).
 */
public final class LazyListItemCalls {
    private LazyListItemCalls() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void item(LazyListScope scope, Object key, Object contentType, Function3 content, int defaults) {
        // A null key or contentType reaches the scope as null, the same value LazyListScope.item
        // uses as its own default.
        scope.item(key, contentType, content);
    }
}
