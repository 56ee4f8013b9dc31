package androidx.compose.foundation.layout

/** WindowInsets.only(sides) under the name the optimizer gave its result class; sides as k_2 codes. */
class OnlyInsets(insets: WindowInsets, sides: Int) : WindowInsets by insets.only(k_2.sides(sides))
