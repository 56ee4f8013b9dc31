/*
 * Shows the mission choice as a modal bottom sheet driven by SelectMissionViewModel. The sheet
 * renders the view model's mission list state, and saving runs the finish action built from the
 * view model and the result handler. Two effects watch view model flows. A pending permission
 * trigger either starts a system permission request or opens the app's settings page. A finish
 * trigger hides the sheet. Each effect writes null back once it has handled its trigger.
 */
package com.syrorel.shakeit.v8.feature.editalarm.selectmission

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.network.MissionList
import com.syrorel.shakeit.R
import com.torrovan.core.ui.modalBottomSheet
import app.ui.DialogResultHandler
import app.trigger.PermissionTrigger
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectMissionDialog(
    viewModel: SelectMissionViewModel = hiltViewModel(),
    dialogResultHandler: DialogResultHandler
) {
    val sheetState = rememberModalBottomSheetState()
    val missionListState by viewModel.missionListUiStateStream.collectAsStateWithLifecycle()
    modalBottomSheet(
        title = stringResource(R.string.string_select_mission_dialog_title),
        onSave = remember(dialogResultHandler, viewModel) {
            createFinishAction(viewModel, dialogResultHandler)
        },
        sheetState = sheetState,
        content = {
            MissionListContent(missionListState, MissionSelector(viewModel, 1))
        }
    )
    // The callback is empty because a grant is noticed by the view model's wait on the
    // repository's permission stream, not by this result.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {}
    val permissionTrigger by viewModel.pendingRequest.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Keyed on the trigger, so the effect runs again whenever a new request object is published.
    LaunchedEffect(permissionTrigger) {
        (permissionTrigger as PermissionTrigger?)?.let { trigger ->
            if (trigger.canRequestBySystemDialog) {
                permissionLauncher.launch(trigger.permissionName)
            } else {
                // The system dialog can't be shown, so open the app's settings page instead
                context.startActivity(
                    Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                        .setData(Uri.parse("package:" + context.applicationContext.packageName))
                )
            }
            // Resetting to null lets a later request equal to this one count as a change and fire
            // the effect again.
            viewModel.pendingRequest.value = null
        }
    }
    val finishTrigger by viewModel.result.collectAsStateWithLifecycle()
    LaunchedEffect(finishTrigger) {
        if (finishTrigger != null) {
            // hide() suspends until the sheet has finished hiding, and only then is the finish
            // trigger cleared.
            sheetState.hide()
            viewModel.result.value = null
        }
    }
}

@Composable
internal fun MissionListContent(
    uiState: MissionListUiState,
    callbacks: MissionSelector
) {
    MissionList(uiState, callbacks.owner as MissionSelector, Modifier, currentComposer, 0)
}
