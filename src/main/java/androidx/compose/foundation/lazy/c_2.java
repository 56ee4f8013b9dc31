package androidx.compose.foundation.lazy;

import kotlin.jvm.functions.Function3;

/**
 * LazyListScope.item with its defaults under the name the optimizer gave it, for lowered callers:
 * `c` adds one item with the key and content type given (the mask only marks the defaulted ones,
 * which are null here).
 */
public final class c_2 {
    private c_2() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void c(LazyListScope scope, Object key, Object contentType, Function3 content, int defaults) {
        scope.item(key, contentType, content);
    }
}
