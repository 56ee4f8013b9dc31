/*
 * Builds TopAppBarColors for Java from six 64-bit colours.
 */
package androidx.compose.material3

import androidx.compose.ui.graphics.Color

/** Builds material colour holders from 64-bit colours for Java callers such as [TopAppBarDefaultsBridge]. */
object ColorsBridge {
    /**
     * The arguments go to TopAppBarColors in the same order, each rebuilt bit for bit from its
     * Long; the theme is not consulted.
     */
    @JvmStatic
    fun topAppBarColors(
        container: Long, scrolledContainer: Long, navigationIcon: Long, title: Long, actionIcon: Long, subtitle: Long,
    ): TopAppBarColors = TopAppBarColors(
        Color(container.toULong()), Color(scrolledContainer.toULong()), Color(navigationIcon.toULong()),
        Color(title.toULong()), Color(actionIcon.toULong()), Color(subtitle.toULong()),
    )
}
