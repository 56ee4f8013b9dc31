/*
 * Renames Compose's internal text segment finders and their four boundary queries; the file-wide
 * suppression is what lets this module reference those internal declarations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("SegmentFinderNames")

package b0

import androidx.compose.ui.text.android.selection.GraphemeClusterSegmentFinderApi29
import androidx.compose.ui.text.android.selection.GraphemeClusterSegmentFinderUnderApi29
import androidx.compose.ui.text.android.selection.SegmentFinder

/*
 * Compose's text segment finders under the names the optimizer gave them: `d_2` a segment finder
 * (e previous start boundary, f next end boundary, a next start boundary, i previous end boundary),
 * `b_2` and `c_2` the grapheme-cluster finders from API 29 and below it.
 */
internal typealias d_2 = SegmentFinder
internal typealias b_2 = GraphemeClusterSegmentFinderApi29
internal typealias c_2 = GraphemeClusterSegmentFinderUnderApi29

/**
 * Each extension only delegates, so its results, including whatever is returned when no boundary
 * exists in that direction, are the finder's own.
 */
internal fun SegmentFinder.e(offset: Int): Int = previousStartBoundary(offset)
internal fun SegmentFinder.f(offset: Int): Int = nextEndBoundary(offset)
internal fun SegmentFinder.a(offset: Int): Int = nextStartBoundary(offset)
internal fun SegmentFinder.i(offset: Int): Int = previousEndBoundary(offset)
