package com.syrorel.shakeit.v8.feature.editdiary.main

import com.syrorel.shakeit.v8.feature.editdiary.navigation.ExitConfirmDialogResult
import app.ui.DialogResultHandler as Navigator

internal fun handleExitConfirmResult(
    result: ExitConfirmDialogResult?,
    navigator: Navigator,
) {
    // A null result or a non-positive answer keeps the user on the screen.
    if (result?.confirmed == true) {
        // Only go back when there is a previous entry to return to
        if (navigator.getPreviousRoute() != null) {
            navigator.navigateUp()
        }
    }
}
