package androidx.compose.ui.graphics

/** Shape under the name the optimizer gave it. */
typealias S_2 = Shape
