package androidx.compose.foundation.layout

/** WindowInsets under the name the optimizer gave it. */
typealias l0_2 = WindowInsets
