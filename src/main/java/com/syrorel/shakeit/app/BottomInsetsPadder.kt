/*
 * Keeps a view's bottom padding equal to how far the keyboard rises above the system bars, and
 * updates it on every frame while the keyboard animates. onPrepare sets the padding from the
 * view's current root insets before the animation starts. onProgress then recomputes it from each
 * animated insets value. DISPATCH_MODE_STOP keeps the callback from being passed on to child
 * views.
 */
package com.syrorel.shakeit.app

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

class BottomInsetsPadder(
    val view: View?
) : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        // Without a view there is nothing to pad, so preparation is skipped.
        val view = view ?: return
        val rootInsets = view.rootWindowInsets?.let {
            WindowInsetsCompat.toWindowInsetsCompat(
                it, null
            )
        }
        rootInsets?.let { insets ->
            val systemBarsInsets: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val imeInsets: Insets = insets.getInsets(WindowInsetsCompat.Type.ime())

            // The result is clamped at zero. For example, a keyboard inset of 900 with a 120
            // navigation bar gives 780, while a hidden keyboard gives 0 - 120, which clamps to 0.
            val bottomPadding = (imeInsets.bottom - systemBarsInsets.bottom).let {
                if (it < 0) 0 else it
            }

            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                bottomPadding
            )
        }
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        val systemBarsInsets: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val imeInsets: Insets = insets.getInsets(WindowInsetsCompat.Type.ime())

        val bottomPadding = (imeInsets.bottom - systemBarsInsets.bottom).let {
            if (it < 0) 0 else it
        }

        view!!.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            bottomPadding
        )
        // The insets are returned unchanged, so this callback only adjusts padding.
        return insets
    }

}
