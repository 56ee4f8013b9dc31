/*
 * Gives internal Compose text-layout members short names. The file-level suppressions and opt-in
 * let this file read TextLayout and LayoutHelper members it could not otherwise see. Each alias,
 * property and function forwards straight to one of those members, with arguments and results
 * unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.text.android.InternalPlatformTextApi::class)
@file:JvmName("TextLayoutNames")

package a0

import android.text.Layout
import android.text.TextPaint
import androidx.compose.ui.text.android.LayoutHelper
import androidx.compose.ui.text.android.TextLayout
import androidx.compose.ui.text.android.selection.WordIterator

/*
 * Compose's text layout under the names the optimizer gave it, as the range-for-rect code reads
 * it: `k_2` the text layout (f its android Layout, a its paint, g its line count; e(line) a line's
 * bottom, g(line) a line's top, f(line) a line's end, j() its word iterator), `f_2` a bidi run
 * (a start, b end, c whether right to left), `d_2` the horizontal-position cache.
 */
internal typealias k_2 = TextLayout
internal typealias f_2 = LayoutHelper.BidiRun

internal val TextLayout.f: Layout get() = layout
internal val TextLayout.a: TextPaint get() = textPaint
internal val TextLayout.g: Int get() = lineCount
internal fun TextLayout.e(line: Int): Float = getLineBottom(line)
internal fun TextLayout.g(line: Int): Float = getLineTop(line)
internal fun TextLayout.f(line: Int): Int = getLineEnd(line)
internal fun TextLayout.j(): WordIterator = wordIterator

internal val LayoutHelper.BidiRun.a: Int get() = start
internal val LayoutHelper.BidiRun.b: Int get() = end
internal val LayoutHelper.BidiRun.c: Boolean get() = isRtl

/**
 * The text layout's horizontal positions of an offset (the cache Compose keeps private): the
 * primary or secondary horizontal, upstream or downstream.
 */
internal class d_2(private val layout: TextLayout) {
    /**
     * primary selects getPrimaryHorizontal over getSecondaryHorizontal, and upstream is passed on
     * to choose which side of a bidi boundary the offset's position comes from; every call asks
     * the layout afresh.
     */
    fun a(upstream: Boolean, cacheUpstream: Boolean, primary: Boolean, offset: Int): Float =
        if (primary) layout.getPrimaryHorizontal(offset, upstream) else layout.getSecondaryHorizontal(offset, upstream)
}
