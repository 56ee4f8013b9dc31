/*
 * Gives Compose's internal LayoutHelper and four of its members short names; the suppressions and
 * the opt-in let this package reach members that are internal to Compose.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.text.android.InternalPlatformTextApi::class)
@file:JvmName("LayoutHelperNames")

package s3

import android.text.Layout
import androidx.compose.ui.text.android.LayoutHelper
import java.text.Bidi

/*
 * Compose's bidi layout helper under the name the optimizer gave it: `b` its layout, n the
 * paragraph of an offset, o a paragraph's start, i a paragraph's bidi analysis.
 */
internal typealias c_2 = LayoutHelper

internal val LayoutHelper.b: Layout get() = layout
internal fun LayoutHelper.n(offset: Int, upstream: Boolean): Int = getParagraphForOffset(offset, upstream)
internal fun LayoutHelper.o(paragraph: Int): Int = getParagraphStart(paragraph)
/**
 * The result is nullable, so callers must handle a paragraph that has no bidi analysis.
 */
internal fun LayoutHelper.i(paragraph: Int): Bidi? = analyzeBidi(paragraph)
