package androidx.compose.foundation.layout

/** RowScope under the name the optimizer gave it: the scope a row's content receives. */
typealias b0_2 = RowScope
