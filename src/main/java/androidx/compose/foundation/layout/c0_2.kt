@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

/** RowScopeInstance under the name the optimizer gave it: `a` is the row scope a Row hands its content. */
object c0_2 {
    @JvmField
    val a: RowScope = RowScopeInstance
}
