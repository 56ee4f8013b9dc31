/*
 * Draws Material 3's Scaffold from Java through the top-level function a in the ScaffoldBridge
 * class. Slots arrive as Any, colours as 64 bits, and the FAB position as a code.
 */
@file:JvmName("ScaffoldBridge")
@file:Suppress("UNCHECKED_CAST")

package androidx.compose.material3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Scaffold as the lowered callers use it; the FAB position as its code (0 start, 1 center, 2 end, 3 end overlay). */
@Composable
fun a(
        modifier: Modifier, topBar: Any, bottomBar: Any,
        snackbarHost: Any, floatingActionButton: Any,
        floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets,
        content: Any,
    ) {
        // Code 2 and any unknown code give End.
        val position = when (floatingActionButtonPosition) {
            0 -> FabPosition.Start
            1 -> FabPosition.Center
            3 -> FabPosition.EndOverlay
            else -> FabPosition.End
        }
        // The four plain slots use an ordinary cast to a no-argument composable. content takes
        // PaddingValues, so it goes through slot, whose generic cast avoids the arity check a
        // direct cast would make.
        Scaffold(
            modifier, topBar as @Composable () -> Unit, bottomBar as @Composable () -> Unit,
            snackbarHost as @Composable () -> Unit, floatingActionButton as @Composable () -> Unit, position,
            Color(containerColor.toULong()), Color(contentColor.toULong()), contentWindowInsets,
            slot<@Composable (PaddingValues) -> Unit>(content),
        )
    }
