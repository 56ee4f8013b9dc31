/*
 * Exposes BoxScope's align to Java through a single Scope object and a static field that points to
 * it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * BoxScopeInstance under the name the optimizer gave it, for the lowered files that place a box's
 * child by hand: `DefaultBoxScope.a` is the box scope, and `a(modifier, alignment)` on it is BoxScope.align.
 */
object DefaultBoxScope {
    /**
     * a refers to the same Scope object, as a field that Java code can read.
     */
    @JvmField
    val a: Scope = Scope

    /**
     * All BoxScope calls on Scope are passed on to BoxScopeInstance.
     */
    object Scope : BoxScope by BoxScopeInstance {
        /** BoxScope.align(alignment) on the given modifier. */
        @JvmStatic
        fun a(modifier: Modifier, alignment: Alignment): Modifier = modifier.align(alignment)

    }
}
