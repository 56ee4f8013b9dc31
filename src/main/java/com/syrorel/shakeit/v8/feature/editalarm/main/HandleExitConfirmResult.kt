/*
 * When a non-null exit dialog result is confirmed, pops the navigation back stack to leave the
 * screen.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

import app.ui.DialogResultHandler as AppNavigator
import com.syrorel.shakeit.v8.feature.editalarm.navigation.ExitConfirmDialogResult
import app.ui.DialogResultHandler as Navigator

suspend fun handleExitConfirmResult(
    navigator: Navigator,
    result: ExitConfirmDialogResult?,
) {
    if (result != null) {
        if (result.confirm) {
            val backStack = (navigator as AppNavigator).navigator
            // Pops only when a previous entry exists, so the last destination on the stack is
            // never removed.
            if (backStack.previousBackStackEntry != null) {
                backStack.popBackStack()
            }
        }
    }
}
