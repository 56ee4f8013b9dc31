package androidx.compose.animation

/** AnimatedContentScope under the name the optimizer gave it: the scope a destination's content runs in. */
typealias e_2 = AnimatedContentScope
