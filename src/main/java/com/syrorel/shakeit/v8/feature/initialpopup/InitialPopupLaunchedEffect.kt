/*
 * Drives the start-up popup sequence from InitialPopupViewModel's queue. Each change of the queued
 * list restarts an effect that hands the list, the dialog handler, an activity-result launcher and
 * the consent manager to InitialPopupEffectBlock1. Six dialog registrations on dialogResultHandler
 * send each dialog's popup, with the same view model, to its own numbered block.
 */
package com.syrorel.shakeit.v8.feature.initialpopup

import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import consent.LocalConsentDependent as LocalConsentManager
import app.ui.DialogResultHandler

@Composable
fun InitialPopupLaunchedEffect(
    generalPopupViewModel: InitialPopupViewModel = hiltViewModel(),
    dialogResultHandler: DialogResultHandler
) {
    val context = LocalContext.current
    val activity = LocalActivity.current
    val consentManager = LocalConsentManager.current
    // Null until the view model's init coroutine loads the list. Each consumed popup is filtered
    // out, which produces a new list and restarts the effect below.
    val popupQueue by generalPopupViewModel.popupStateFlow.collectAsStateWithLifecycle()
    // Passed to Block1 as ignoringBatteryOptimizationLauncher, so results of activities it starts
    // come back through this callback.
    val forceUpdateDialogLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        ActivityResultHandler(
            generalPopupViewModel
        ).invoke(it)
    }

    // 팝업 목록이 바뀔 때마다 다음 팝업을 띄움
    LaunchedEffect(popupQueue) {
        // A new list cancels this run and starts another, so Block1 works from the current queue.
        InitialPopupEffectBlock1(
            navigator = dialogResultHandler,
            initialLoadTrigger = derivedStateOf { popupQueue },
            ignoringBatteryOptimizationLauncher = forceUpdateDialogLauncher,
            context = context,
            activity = activity,
            consentManager = consentManager,
            initialPopupViewModel = generalPopupViewModel
        )
    }
    // The second lambda argument is unused; only the popup is passed on to the block.
    dialogResultHandler.exactAlarmPermissionDialog { popup, _ ->
        InitialPopupEffectBlock2(popup, generalPopupViewModel)
    }
    dialogResultHandler.fullScreenIntentPermissionDialog { popup, _ ->
        InitialPopupEffectBlock3(popup, generalPopupViewModel)
    }
    dialogResultHandler.notificationPermissionDialog { popup, _ ->
        InitialPopupEffectBlock6(popup, generalPopupViewModel)
    }
    dialogResultHandler.forceUpdateDialog { popup, _ ->
        InitialPopupEffectBlock4(popup, generalPopupViewModel)
    }
    dialogResultHandler.optionalUpdateDialog { popup, _ ->
        InitialPopupEffectBlock5(popup, generalPopupViewModel)
    }
    dialogResultHandler.overlayPermissionDialog { popup, _ ->
        InitialPopupEffectBlock7(popup, generalPopupViewModel)
    }
}
