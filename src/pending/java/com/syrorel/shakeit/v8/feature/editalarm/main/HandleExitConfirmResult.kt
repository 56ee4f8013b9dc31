package com.syrorel.shakeit.v8.feature.editalarm.main

import appnavigation.AppNavigator
import com.syrorel.shakeit.v8.feature.editalarm.navigation.ExitConfirmDialogResult
import trigger.Navigator

/**
 * A null result means the dialog closed without answering, so nothing happens.
 */
suspend fun handleExitConfirmResult(
    navigator: Navigator,
    result: ExitConfirmDialogResult?,
) {
    if (result != null) {
        if (result.confirm) {
            val backStack = (navigator as AppNavigator).backStack
            // Pops only when an entry sits below this screen, so the last entry is never popped.
            if (backStack.previousEntry() != null) {
                backStack.popBack()
            }
        }
    }
}
