package androidx.compose.foundation.layout

/** PaddingValues under the name the optimizer gave it. */
typealias T_2 = PaddingValues
