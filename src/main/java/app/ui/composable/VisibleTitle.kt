/*
 * Content state that holds a title string and prints itself as Visible(title=...).
 */
package app.ui.composable

import composeutil.ComposeUtils

data class VisibleTitle(val title: String) : ContentState {
    override fun toString(): String {
        return ComposeUtils.concat("Visible(title=", title, ")")
    }
}
