/*
 * Holds seven 64-bit colours for Java and turns them into Material 3's NavigationRailItemColors
 * when an item is drawn.
 */
package androidx.compose.material3

import androidx.compose.ui.graphics.Color

/**
 * NavigationRailItemColors as the lowered callers use it, its seven colours as 64 bits for
 * Java callers: selected icon, selected text, selected indicator, unselected icon, unselected text,
 * disabled icon, disabled text.
 */
class NavigationRailItemColorValues(
    @JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long,
    @JvmField val e: Long, @JvmField val f: Long, @JvmField val g: Long,
) {
    /**
     * a to g go to the constructor in that order, each rebuilt bit for bit, and a new object is
     * made on every call.
     */
    fun colors(): NavigationRailItemColors = NavigationRailItemColors(
        Color(a.toULong()), Color(b.toULong()), Color(c.toULong()), Color(d.toULong()),
        Color(e.toULong()), Color(f.toULong()), Color(g.toULong()),
    )
}
