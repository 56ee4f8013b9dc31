package androidx.compose.ui.viewinterop

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

/**
 * A nested-scroll connection (the optimizer merged it into a class with an int
 * selector; the edit-alarm body builds kind 1): it consumes nothing, so the scrolled column passes
 * every scroll and fling on unchanged.
 */
class PassThroughNestedScrollConnection(@JvmField val kind: Int) : NestedScrollConnection
