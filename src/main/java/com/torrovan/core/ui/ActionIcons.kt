/*
 * A composable that wraps Material3's IconButton and Icon for top bar actions, taking the tint as
 * a packed 64-bit colour.
 */
package com.torrovan.core.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/** A top bar's action: the drawable [icon] tinted [tint] in an icon button that runs [onClick]. */
object ActionIcons {
    @JvmStatic
    @Composable
    fun ActionIcon(
        icon: Int,
        contentDescription: String? = null,
        tint: Long,
        enabled: Boolean = true,
        modifier: Modifier? = null,
        onClick: Function0<*>,
    ) {
        // A null modifier becomes a bare Modifier, and the value returned by onClick is ignored.
        IconButton({ onClick.invoke() }, modifier ?: Modifier, enabled) {
            // toULong gives back Color's packed value bits, so a caller's Color.value passed as
            // tint comes out as the same colour.
            Icon(painterResource(icon), contentDescription, tint = Color(tint.toULong()))
        }
    }
}
