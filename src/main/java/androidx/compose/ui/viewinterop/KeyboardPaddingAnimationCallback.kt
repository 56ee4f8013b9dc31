/*
 * Moves a view's bottom padding with the IME inset on every frame of a window-insets animation.
 */
package androidx.compose.ui.viewinterop

import android.view.View
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * The drink input screen's keyboard animation callback on its root view (the app's code, moved here by the
 * optimizer): while the keyboard slides in or out, the view's bottom padding follows the
 * keyboard's height, so the amount sheet stays above it on Android 11 and later, where the
 * edge-to-edge window is not resized.
 */
class KeyboardPaddingAnimationCallback(private val view: View) : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE) {
    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>,
    ): WindowInsetsCompat {
        // Only the bottom padding is replaced, with the keyboard's current bottom inset, so it
        // falls to 0 once the keyboard has gone. The insets are returned unconsumed, and the
        // dispatch mode lets child views receive the animation too.
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
        return insets
    }
}
