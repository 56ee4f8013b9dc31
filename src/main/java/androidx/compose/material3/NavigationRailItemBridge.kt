/*
 * Draws Material 3's NavigationRailItem from untyped Java arguments. It casts the click action and
 * the slots to the function types the item expects and builds its colours from the seven packed
 * values.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** NavigationRailItem as the lowered callers use it, its colours passed as [NavigationRailItemColorValues]. */
object NavigationRailItemBridge {
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun a(
        selected: Boolean, onClick: Function0<*>, icon: Any, modifier: Modifier,
        enabled: Boolean, label: Any?, alwaysShowLabel: Boolean, colors: NavigationRailItemColorValues,
    ) {
        // label may be null and is cast to a nullable slot, and colors() builds a fresh
        // NavigationRailItemColors on every call.
        NavigationRailItem(
            selected, onClick as () -> Unit, icon as @Composable () -> Unit, modifier, enabled,
            label as (@Composable () -> Unit)?, alwaysShowLabel, colors.colors(),
        )
    }
}
