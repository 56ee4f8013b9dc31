/*
 * Deletes the alarm through performDeleteAlarm only when a non-null delete dialog result reports
 * confirm; a null or declined result does nothing.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

import com.syrorel.shakeit.v8.feature.editalarm.navigation.DeleteConfirmDialogResult

suspend fun handleDeleteConfirmResult(
    viewModel: EditAlarmViewModel,
    result: DeleteConfirmDialogResult?,
) {
    if (result != null) {
        if (result.confirm) {
            performDeleteAlarm(viewModel)
        }
    }
}
