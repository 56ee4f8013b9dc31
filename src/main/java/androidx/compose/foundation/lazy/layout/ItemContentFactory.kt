package androidx.compose.foundation.lazy.layout

/**
 * A lazy layout's item content factory as the lowered item content (MergedComposableLambda kind 0) reads it: `a` is the
 * saveable state holder the items keep their state in, `b` gives the current item provider.
 */
class ItemContentFactory(@JvmField val a: Any?, @JvmField val b: () -> Any?)
