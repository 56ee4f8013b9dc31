package androidx.compose.foundation.lazy.layout

/**
 * One cached item's content as the lowered item content (MergedComposableLambda kind 0) reads it: `a` is the item's
 * key, `c` the index it was last found at (updated when the key moves).
 */
class CachedItemContent(@JvmField val a: Any, @JvmField var c: Int)
