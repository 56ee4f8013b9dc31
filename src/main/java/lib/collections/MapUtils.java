/*
 * Builds a mutable HashMap from Kotlin pairs for Java code.
 */
package lib.collections;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Kotlin's hashMapOf for the SDK's Java callers: a HashMap of the pairs, later keys winning.
 */
public final class MapUtils {
    private MapUtils() {
    }

    /**
     * Needed because the varargs array is generic; calling with no pairs gives an empty map.
     */
    @SafeVarargs
    public static <K, V> HashMap<K, V> hashMapOf(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.hashMapOf(pairs);
    }
}
