package androidx.compose.foundation.lazy.layout

/**
 * LazyLayoutItemProvider under the name the optimizer gave it: `a` is the item count, `d` the key of
 * an index, `c` the index of a key (-1 when the provider no longer holds it).
 */
typealias A_2 = LazyLayoutItemProvider

fun LazyLayoutItemProvider.a(): Int = itemCount

fun LazyLayoutItemProvider.d(index: Int): Any = getKey(index)

fun LazyLayoutItemProvider.c(key: Any?): Int = if (key == null) -1 else getIndex(key)
