/*
 * Lets callers that hold composable slots as untyped values draw a centre-aligned or a standard
 * Material top app bar. Each function casts its slots back, turns the float height into dp, and
 * passes insets and colours on unchanged.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The top app bars as the lowered callers use them: `a` is CenterAlignedTopAppBar, `c` is
 * TopAppBar; an expanded height that is not above zero means the library's default height.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
object TopAppBarsBridge {
    /**
     * Only a gives expandedHeight a default of 0f, so Kotlin callers may leave it out here but
     * must pass it to c.
     */
    @JvmStatic
    @Composable
    fun a(
        title: Any, modifier: Modifier, navigationIcon: Any,
        actions: Any, expandedHeight: Float = 0f, windowInsets: WindowInsets,
        colors: TopAppBarColors,
    ) {
        // Example: expandedHeight 72f gives 72.dp, while 0f or -4f both give
        // TopAppBarExpandedHeight.
        CenterAlignedTopAppBar(
            title as @Composable () -> Unit, modifier, navigationIcon as @Composable () -> Unit,
            slot<@Composable RowScope.() -> Unit>(actions),
            if (expandedHeight > 0f) expandedHeight.dp else TopAppBarDefaults.TopAppBarExpandedHeight,
            windowInsets, colors,
        )
    }

    @JvmStatic
    @Composable
    fun c(
        title: Any, modifier: Modifier, navigationIcon: Any,
        actions: Any, expandedHeight: Float, windowInsets: WindowInsets,
        colors: TopAppBarColors,
    ) {
        TopAppBar(
            title as @Composable () -> Unit, modifier, navigationIcon as @Composable () -> Unit,
            slot<@Composable RowScope.() -> Unit>(actions),
            if (expandedHeight > 0f) expandedHeight.dp else TopAppBarDefaults.TopAppBarExpandedHeight,
            windowInsets, colors,
        )
    }
}
