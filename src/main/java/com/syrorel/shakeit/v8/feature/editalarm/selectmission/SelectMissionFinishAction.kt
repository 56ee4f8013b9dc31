package com.syrorel.shakeit.v8.feature.editalarm.selectmission

import app.ui.DialogResultHandler
import com.syrorel.shakeit.v8.feature.editalarm.navigation.SelectMissionDialogResult
import com.torrovan.core.navigation.NavResultHelper

/**
 * The mission sheet's close (it runs once the sheet has hidden): the mission now selected goes back
 * to the alarm editor under the result key its handler listens on, and the dialog leaves.
 */
fun createFinishAction(
    viewModel: SelectMissionViewModel,
    dialogResultHandler: DialogResultHandler,
): (Boolean?) -> Unit = {
    NavResultHelper.setResult(
        dialogResultHandler.navigator,
        "select_missing_dialog_result",
        SelectMissionDialogResult(viewModel.mission.value),
    )
}
