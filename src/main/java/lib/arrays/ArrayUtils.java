/*
 * Calls Kotlin's joinToString on an array after replacing each argument whose mask bit is set with
 * that argument's default.
 */
package lib.arrays;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin's Array.joinToString with its default arguments, as the SDK's Java callers pass them: each
 * set bit of {@code mask} (0x2 prefix, 0x4 postfix, 0x8 limit, 0x10 truncated, 0x20 transform)
 * takes that argument's default.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static <T> String joinToString(T[] array, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated,
            Function1<? super T, ? extends CharSequence> transform, int mask) {
        // Bit 0x1 likewise resets the separator to ", ". Example: mask 0x3E with separator "-",
        // prefix "[", postfix "]" and limit 2 joins a, b, c as "a-b-c": the prefix, postfix and
        // limit fall back to their defaults, so the limit becomes -1 (none), while the separator
        // is kept.
        return ArraysKt.joinToString(array,
                (mask & 0x1) != 0 ? ", " : separator,
                (mask & 0x2) != 0 ? "" : prefix,
                (mask & 0x4) != 0 ? "" : postfix,
                (mask & 0x8) != 0 ? -1 : limit,
                (mask & 0x10) != 0 ? "..." : truncated,
                (mask & 0x20) != 0 ? null : transform);
    }
}
