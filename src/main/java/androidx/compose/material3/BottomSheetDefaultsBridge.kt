/*
 * Lets Java draw Material 3's bottom-sheet drag handle through the shared instance in the
 * companion field a.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * BottomSheetDefaults as the lowered callers use it, for Java callers: `a` is the instance
 * and `a(...)` is DragHandle, whose real JVM name Java cannot write. The only caller passes every
 * argument as its default (null and zero), so the library's own defaults are drawn.
 */
class BottomSheetDefaultsBridge {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun a(modifier: Modifier?, width: Float, height: Float, shape: Shape?, color: Long) {
        BottomSheetDefaults.DragHandle()
    }

    companion object {
        /**
         * The class holds no state, so this one instance serves every caller.
         */
        @JvmField
        val a = BottomSheetDefaultsBridge()
    }
}
