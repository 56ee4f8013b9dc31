package androidx.compose.ui.viewinterop

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

/**
 * A nested-scroll connection under the name the optimizer gave it (a merged class with an int
 * selector; the edit-alarm body builds kind 1): it consumes nothing, so the scrolled column passes
 * every scroll and fling on unchanged.
 */
class PassThroughNestedScrollConnection(@JvmField val kind: Int) : NestedScrollConnection
