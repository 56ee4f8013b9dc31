package androidx.compose.foundation.layout

/** WindowInsets.union under the name the optimizer gave its result class. */
class UnionedInsets(first: WindowInsets, second: WindowInsets) : WindowInsets by first.union(second)
