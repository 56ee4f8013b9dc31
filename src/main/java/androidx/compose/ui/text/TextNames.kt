/*
 * Gives short extension names to text layout queries that place the cursor and character boxes.
 * Ranges travel as single longs so they can be passed without a TextRange object. M_2.pack writes
 * a range, and M_2.g and M_2.f read its start and end back. MultiParagraph.a unpacks a range the
 * same way before it fills bounding boxes, and TextRange.a packs one with M_2.pack.
 */
@file:JvmName("TextNames")

package androidx.compose.ui.text

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.style.ResolvedTextDirection

/*
 * Text layout types under the names the optimizer gave them, as the cursor anchor builder reads
 * them. A text range travels as 64 bits: start in the high half, end in the low half.
 */
typealias K_2 = TextLayoutResult

/** The multi-paragraph layout. */
val TextLayoutResult.b: MultiParagraph get() = multiParagraph

/** The layout size as 64 bits: width in the high half, height in the low half. */
val TextLayoutResult.c: Long get() = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)

/**
 * This c overloads the property c. With an offset it returns the cursor rectangle; without one it
 * returns the packed layout size.
 */
fun TextLayoutResult.c(offset: Int): Rect = getCursorRect(offset)

fun TextLayoutResult.a(offset: Int): ResolvedTextDirection = getBidiRunDirection(offset)

fun TextLayoutResult.e(line: Int): Float = getLineLeft(line)

fun TextLayoutResult.f(line: Int): Float = getLineRight(line)

/** Fills four floats (left, top, right, bottom) per character of the range. */
fun MultiParagraph.a(array: FloatArray, range: Long): FloatArray = fillBoundingBoxes(TextRange(M_2.g(range), M_2.f(range)), array, 0)

fun MultiParagraph.e(vertical: Float): Int = getLineForVerticalPosition(vertical)

fun MultiParagraph.f(line: Int): Float = getLineTop(line)

fun MultiParagraph.b(line: Int): Float = getLineBottom(line)

/** The text. */
val AnnotatedString.b: String get() = text

/** The range as 64 bits. */
val TextRange.a: Long get() = M_2.pack(start, end)

/** Reads a range's ends from its 64 bits: `g` the start, `f` the end. */
object M_2 {
    @JvmStatic
    fun g(range: Long): Int = (range shr 32).toInt()

    @JvmStatic
    fun f(range: Long): Int = range.toInt()

    /** The range's length (end minus start). */
    @JvmStatic
    fun e(range: Long): Int = f(range) - g(range)

    /** Whether the first range holds the whole second one. */
    @JvmStatic
    fun a(range: Long, other: Long): Boolean = g(range) <= g(other) && f(other) <= f(range)

    // Masking the end with 0xffffffffL keeps a negative end out of the high half. pack(3, 7) is
    // 0x0000000300000007, and g and f read back 3 and 7. pack(0, -1) is 0x00000000FFFFFFFF, and f
    // returns -1 again through toInt.
    @JvmStatic
    fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}
