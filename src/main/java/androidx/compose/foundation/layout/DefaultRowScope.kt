/*
 * A single RowScope that gives each child weight 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/**
 * RowScopeInstance under the name the optimizer gave it: `a` is the row scope a Row hands its
 * content, and a(modifier) its weight(1f) (a child takes an equal share of the row's width).
 */
class DefaultRowScope private constructor() : RowScope by RowScopeInstance {
    /**
     * Weight 1 with the default fill, so two such children split the row's leftover width equally.
     */
    fun a(modifier: Modifier): Modifier = modifier.weight(1f)

    /**
     * The constructor is private, so this companion field is the only instance.
     */
    companion object {
        @JvmField
        val a: DefaultRowScope = DefaultRowScope()
    }
}
