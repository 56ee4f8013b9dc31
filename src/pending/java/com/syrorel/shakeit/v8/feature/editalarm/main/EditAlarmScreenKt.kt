package com.syrorel.shakeit.v8.feature.editalarm.main

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torrovan.core.ui.EditAlarmScaffold
import consent.LocalConsentStatus
import app.ui.DialogResultHandler
import kotlinx.coroutines.launch

/**
 * Screen entry point: collects every view-model state flow, renders the content, and bridges
 * one-shot events (navigation, dialogs, permissions, snackbars) to the dialog handler and platform
 * APIs.
 */
@Composable
fun EditAlarmScreen(
    viewModel: EditAlarmViewModel = hiltViewModel(),
    dialogHandler: DialogResultHandler
) {
    val topAppBarState by viewModel.topAppBarState.collectAsStateWithLifecycle()
    val timePickerUiState by viewModel.timePickerUiState.collectAsStateWithLifecycle()
    val morningCallTimePickerUiState by viewModel.morningCallTimePickerUiState.collectAsStateWithLifecycle()
    val homeButtonProtectDialogUiState by viewModel.homeButtonProtectDialogState.collectAsStateWithLifecycle()
    val labelUiState by viewModel.labelUiState.collectAsStateWithLifecycle()
    val timeIndicatorUiState by viewModel.timeIndicatorUiState.collectAsStateWithLifecycle()
    val selectedDaysUiState by viewModel.selectedDaysUiState.collectAsStateWithLifecycle()
    val gardaVoState by viewModel.gardaVoState.collectAsStateWithLifecycle()
    val levelUiState by viewModel.levelUiState.collectAsStateWithLifecycle()
    val specialSwitchUiState by viewModel.specialSwitchUiState.collectAsStateWithLifecycle()
    val specialToneUiState by viewModel.specialToneUiState.collectAsStateWithLifecycle()
    val vibrationSwitchUiState by viewModel.vibrationSwitchUiState.collectAsStateWithLifecycle()
    val homeButtonProtectSwitchUiState by viewModel.homeButtonProtectSwitchUiState.collectAsStateWithLifecycle()
    val saveUiState by viewModel.saveUiState.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoadingState.collectAsStateWithLifecycle()
    // Remembered so queued and visible snackbars survive recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    // Rebuilt only when the handler or view model instance changes, keeping the actions object
    // stable across recompositions.
    val uiActions = remember(dialogHandler, viewModel) { EditAlarmUiActions(dialogHandler, viewModel) }

    EditAlarmContent(
        topAppBarState = topAppBarState,
        timePickerUiState = timePickerUiState,
        morningCallTimePickerUiState = morningCallTimePickerUiState,
        homeButtonProtectDialogUiState = homeButtonProtectDialogUiState,
        labelUiState = labelUiState,
        timeIndicatorUiState = timeIndicatorUiState,
        selectedDaysUiState = selectedDaysUiState,
        gardaVoState = gardaVoState,
        levelUiState = levelUiState,
        specialSwitchUiState = specialSwitchUiState,
        specialToneUiState = specialToneUiState,
        vibrationSwitchUiState = vibrationSwitchUiState,
        homeButtonProtectUiState = homeButtonProtectSwitchUiState,
        saveUiState = saveUiState,
        actions = uiActions,
        isLoading = isLoading,
        snackbarHostState = snackbarHostState
    )

    val consentStatus = LocalConsentStatus.current
    // Keyed on Unit, so the consent status is sent once per entry into composition; later changes
    // to LocalConsentStatus are not forwarded.
    LaunchedEffect(Unit) {
        viewModel.updateConsentStatus(consentStatus)
    }

    dialogHandler.OnFinishEvent {
        dialogHandler.finish()
    }

    dialogHandler.OnAlarmToneSelected { alarmTone ->
        viewModel.updateAlarmTone(alarmTone)
    }

    dialogHandler.OnDialogResult { resultData ->
        viewModel.handleDialogResult(resultData)
    }

    val context = LocalContext.current

    val navigationEvent by viewModel.navigationEvent.collectAsStateWithLifecycle()
    // Re-runs whenever the navigation event value changes; equal consecutive values do not trigger
    // it again.
    LaunchedEffect(navigationEvent) {
        viewModel.handleNavigationEvent(navigationEvent, dialogHandler, context)
    }

    val dialogEvent by viewModel.dialogEvent.collectAsStateWithLifecycle()
    // Each dialog event is shown once and then reported consumed; a null event means nothing is
    // pending and is skipped.
    LaunchedEffect(dialogEvent) {
        dialogEvent?.let { event ->
            dialogHandler.showDialog(context, event)
            viewModel.onDialogEventConsumed()
        }
    }

    // Permission results arrive asynchronously through this launcher and are passed straight to
    // the view model.
    val launcher = rememberLauncherForActivityResult(androidx.fragment.app.W_2(2)) { result ->
        viewModel.onPermissionResult(result)
    }

    val permissionRequest by viewModel.permissionRequest.collectAsStateWithLifecycle()
    // The request is launched first and then acknowledged, so the view model can clear it and a
    // recomposition will not launch it again.
    LaunchedEffect(permissionRequest) {
        permissionRequest?.let { request ->
            launcher.launch(request.createIntent(context))
            viewModel.onPermissionRequested()
        }
    }

    val snackbarMessage by viewModel.snackbarMessage.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    // The launch runs in the composition scope rather than the effect, so a new snackbarMessage
    // cancelling this effect does not cancel a snackbar already showing.
    LaunchedEffect(snackbarMessage) {
        snackbarMessage?.let { messageResId ->
            scope.launch {
                // The message is cleared before showSnackbar suspends, so a recomposition or new
                // message during display cannot show the same one twice.
                viewModel.onSnackbarMessageShown()
                snackbarHostState.showSnackbar(context.getString(messageResId))
            }
        }
    }

    // Registered but disabled, so the system back behaviour is left untouched.
    BackHandler(false) {
        dialogHandler.finish()
    }
}

/**
 * Stateless layout: takes already-collected states so it can be previewed or tested without a view
 * model.
 */
@Composable
fun EditAlarmContent(
    topAppBarState: EditAlarmAppBarState,
    timePickerUiState: TimePickerUiState,
    morningCallTimePickerUiState: MorningCallTimePickerUiState,
    homeButtonProtectDialogUiState: HomeButtonProtectDialogUiState,
    labelUiState: LabelUiState,
    timeIndicatorUiState: TimeIndicatorUiState,
    selectedDaysUiState: SelectedDaysUiState,
    gardaVoState: MissionSelectionState,
    levelUiState: LevelState,
    specialSwitchUiState: ToneSwitchUiState,
    specialToneUiState: SpecialToneUiState,
    vibrationSwitchUiState: VibrationSwitchUiState,
    homeButtonProtectUiState: HomeButtonProtectSwitchUiState,
    saveUiState: SaveUiState,
    actions: EditAlarmUiActions,
    isLoading: Boolean,
    snackbarHostState: SnackbarHostState,
) {
    EditAlarmScaffold(
        modifier = Modifier.fillMaxSize(),
        topAppBar = {
            TopAppBar(
                state = topAppBarState,
                actions = actions
            )
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        },
        containerColor = MaterialTheme.colorScheme.surface,
    ) { _ ->
        EditAlarmContentBody(
            isLoading = isLoading,
            morningCallTimePickerUiState = morningCallTimePickerUiState,
            timePickerUiState = timePickerUiState,
            homeButtonProtectUiState = homeButtonProtectUiState,
            labelUiState = labelUiState,
            timeIndicatorUiState = timeIndicatorUiState,
            selectedDaysUiState = selectedDaysUiState,
            gardaVoState = gardaVoState,
            levelUiState = levelUiState,
            specialSwitchUiState = specialSwitchUiState,
            specialToneUiState = specialToneUiState,
            vibrationSwitchUiState = vibrationSwitchUiState,
            homeButtonProtectDialogUiState = homeButtonProtectDialogUiState,
            saveUiState = saveUiState,
            actions = actions
        )
    }
}
