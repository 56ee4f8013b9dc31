/*
 * Gives Material 3's Shapes and Typography one-letter extension getters, including e for
 * extraLarge and l for bodySmall. Each getter reads the property of the instance it is called on
 * at every access and holds nothing, so it follows whichever theme object the caller passes.
 */
@file:JvmName("ThemeValueNames")

package androidx.compose.material3

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.ui.text.TextStyle

/*
 * Material 3's shapes and typography under the names the optimizer gave them (fields in
 * declaration order): shapes b small, c medium, d large; typography f headlineSmall, i titleSmall,
 * j bodyLarge, m labelLarge, n labelMedium.
 */
typealias E1_2 = Shapes

val Shapes.b: CornerBasedShape get() = small
val Shapes.c: CornerBasedShape get() = medium

val Shapes.d: CornerBasedShape get() = large

val Shapes.e: CornerBasedShape get() = extraLarge

typealias L2_2 = Typography

val Typography.f: TextStyle get() = headlineSmall
val Typography.i: TextStyle get() = titleSmall
val Typography.j: TextStyle get() = bodyLarge

val Typography.l: TextStyle get() = bodySmall
val Typography.m: TextStyle get() = labelLarge
val Typography.n: TextStyle get() = labelMedium
