/*
 * Sets the status bar and navigation bar colour through the accompanist controller; the top-level
 * m passes straight to a_2.m, so callers can use it without naming the object.
 */
package androidx.compose.animation

import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController

/**
 * The app's system-bar tinting as the v7 screens call it after the optimizer moved it here: the
 * status and navigation bars take the given colour, so they blend with the screen behind them.
 */
object a_2 {
    fun m(systemUiController: SystemUiController, color: Color) {
        systemUiController.setSystemBarsColor(color)
    }
}

fun m(systemUiController: SystemUiController, color: Color) = a_2.m(systemUiController, color)
