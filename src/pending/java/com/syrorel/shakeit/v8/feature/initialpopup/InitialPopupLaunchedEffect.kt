package com.syrorel.shakeit.v8.feature.initialpopup

import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import compositionlocal.LocalConsentManager
import app.ui.DialogResultHandler

/**
 * Shows the initial popups from the view model and removes each one from the queue when its dialog
 * reports a result.
 */
@Composable
fun InitialPopupLaunchedEffect(
    generalPopupViewModel: InitialPopupViewModel = hiltViewModel(),
    dialogResultHandler: DialogResultHandler
) {
    val context = LocalContext.current
    val activity = LocalActivity.current
    val consentManager = LocalConsentManager.current
    val popupQueue by generalPopupViewModel.popupStateFlow.collectAsStateWithLifecycle()
    // Remembered so the same launcher survives recomposition; its result is passed to
    // ActivityResultHandler with the view model.
    val forceUpdateDialogLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        ActivityResultHandler(
            viewModel = generalPopupViewModel
        )
    }

    // 팝업 목록이 바뀔 때마다 다음 팝업을 띄움
    LaunchedEffect(popupQueue) {
        // popupQueue is null until the view model finishes loading the initial list.
        dialogResultHandler.showPopups(
            popupQueue = popupQueue,
            launcher = forceUpdateDialogLauncher,
            context = context,
            activity = activity,
            consentManager = consentManager,
            viewModel = generalPopupViewModel
        )
    }
    // Every dialog callback consumes its popup, which shrinks popupQueue and restarts the effect
    // above to show the next one.
    dialogResultHandler.exactAlarmPermissionDialog { popup, _ ->
        generalPopupViewModel.performConsumePopup(popup)
    }
    dialogResultHandler.exitConfirmDialog { popup, _ ->
        generalPopupViewModel.performConsumePopup(popup)
    }
    dialogResultHandler.appExitDialog { popup, _ ->
        generalPopupViewModel.performConsumePopup(popup)
    }
    dialogResultHandler.forceUpdateDialog { popup, _ ->
        generalPopupViewModel.performConsumePopup(popup)
    }
    dialogResultHandler.optionalUpdateDialog { popup, _ ->
        generalPopupViewModel.performConsumePopup(popup)
    }
    dialogResultHandler.tosDialog { popup, _ ->
        generalPopupViewModel.performConsumePopup(popup)
    }
}
