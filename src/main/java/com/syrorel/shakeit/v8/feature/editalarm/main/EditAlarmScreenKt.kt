/*
 * Builds the edit-alarm screen: EditAlarmScreen collects every UI state flow of EditAlarmViewModel
 * and hands them, with an EditAlarmUiActions, to EditAlarmContent, which holds no state of its
 * own. It also turns the view model's pending states into side effects. Each pending flow drives a
 * LaunchedEffect keyed on its value, so a new value runs its handler once; navigation, dialog,
 * tone-picker and snackbar requests all travel this way. Results of the exit, mission and delete
 * dialogs come back through callbacks registered on DialogResultHandler and go to the matching
 * handler functions. EditAlarmContent only lays out a scaffold with a top bar, a snackbar host and
 * a body.
 */
@file:JvmName("EditAlarmScreenKt")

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
import com.torrovan.core.ui.ScaffoldLayout as EditAlarmScaffold
import com.syrorel.shakeit.analytics.LocalAnalyticsClient as LocalConsentStatus
import androidx.compose.runtime.currentComposer
import com.syrorel.shakeit.v8.feature.editalarm.navigation.DeleteConfirmDialogResult
import com.syrorel.shakeit.v8.feature.editalarm.navigation.ExitConfirmDialogResult
import com.syrorel.shakeit.v8.feature.editalarm.navigation.SelectMissionDialogResult
import functions.DialogContent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.ui.DialogResultHandler
import kotlinx.coroutines.launch

/**
 * The view model comes from hiltViewModel by default, while dialogHandler must be supplied; it is
 * shared with the actions object and with every dialog callback below.
 */
@Composable
fun EditAlarmScreen(
    viewModel: EditAlarmViewModel = hiltViewModel(),
    dialogHandler: DialogResultHandler
) {
    // Each flow is collected with collectAsStateWithLifecycle, so collection pauses while the
    // lifecycle is below STARTED and the last collected value stays on screen meanwhile.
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
    // Remembered so the same host, and any snackbar queued on it, survives recomposition; the
    // content and the error-message effect below both use it.
    val snackbarHostState = remember { SnackbarHostState() }
    // Rebuilt only when dialogHandler or viewModel changes, so the content gets the same actions
    // instance across recompositions.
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

    // Read in the composable body, since a composition local cannot be read from inside the
    // effect's coroutine.
    val consentStatus = LocalConsentStatus.current
    // Keyed on Unit, so the screen view is logged once per entry into composition; later changes
    // to LocalConsentStatus (the analytics client) are not followed.
    LaunchedEffect(Unit) {
        logEditAlarmScreenView(viewModel, consentStatus)
    }

    // Registers the exit-confirm result callback. The suspend block runs the handler directly on
    // the continuation it is given, either returning its result or suspending that caller until
    // the handler finishes. The cast lets a null result through and throws for a result of any
    // other type.
    dialogHandler.exitConfirmDialog(DialogContent { _, result, continuation ->
        suspend { handleExitConfirmResult(dialogHandler, result as ExitConfirmDialogResult?) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }, currentComposer, 0)

    // Same pattern for the mission picker, but its result goes to the view model rather than to
    // the dialog handler.
    dialogHandler.selectMissingDialog(DialogContent { _, mission, continuation ->
        suspend { handleSelectMissionResult(viewModel, mission as SelectMissionDialogResult?) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }, currentComposer, 0)

    // Delete confirmation likewise sends its result, possibly null, to the view model.
    dialogHandler.deleteConfirmDialog(DialogContent { _, resultData, continuation ->
        suspend { handleDeleteConfirmResult(viewModel, resultData as DeleteConfirmDialogResult?) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }, currentComposer, 0)

    val context = LocalContext.current

    val navigationEvent = viewModel.pendingMessageState.collectAsStateWithLifecycle()
    // Keyed on the value, so the effect restarts only when a different value arrives. The State
    // object itself is passed, so the handler reads whatever value is current when it runs.
    LaunchedEffect(navigationEvent.value) {
        handleFinishEvent(navigationEvent, dialogHandler, viewModel, context)
    }

    val dialogEvent = viewModel.pendingDialogState.collectAsStateWithLifecycle()
    // A change to null still restarts the effect, but let skips the call, so only non-null values
    // reach openOverlayPermissionSettings.
    LaunchedEffect(dialogEvent.value) {
        dialogEvent.value?.let { event ->
            openOverlayPermissionSettings(viewModel, dialogEvent, dialogHandler, context)
        }
    }

    // The launcher is registered during composition, as the activity result API requires. Every
    // returned ActivityResult, including one with a cancelled result code, is handed to
    // handleSelectAlarmToneResult.
    val launcher = rememberLauncherForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { result ->
        handleSelectAlarmToneResult(viewModel, result)
    }

    // Only non-null values reach handleSelectAlarmToneTrigger, which receives the launcher created
    // above together with the state and the context.
    val permissionRequest = viewModel.pendingNavigationState.collectAsStateWithLifecycle()
    LaunchedEffect(permissionRequest.value) {
        permissionRequest.value?.let { request ->
            handleSelectAlarmToneTrigger(permissionRequest, launcher, context, viewModel)
        }
    }

    val snackbarMessage by viewModel.pendingErrorMessageState.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    // showSnackbar suspends until the snackbar is dismissed. Launching it in the remembered scope
    // keeps it running if a new key restarts this effect.
    LaunchedEffect(snackbarMessage) {
        snackbarMessage?.let { messageResId ->
            scope.launch {
                // Cleared before the snackbar suspends, so the pending message is reset at once
                // rather than after the user dismisses it.
                viewModel.pendingErrorMessage.value = null
                snackbarHostState.showSnackbar(context.getString(messageResId))
            }
        }
    }

    // Registered but disabled, so the system back behaviour is left untouched.
    BackHandler(false) {
        dialogHandler.navigateUp()
    }
}

/**
 * Takes all state as parameters and keeps none itself; actions goes to both the top bar and the
 * body.
 */
@Composable
fun EditAlarmContent(
    topAppBarState: EditAlarmAppBarState,
    timeIndicatorUiState: TimeState,
    morningCallTimePickerUiState: BedtimeState,
    homeButtonProtectUiState: SwitchState,
    timePickerUiState: EditAlarmAction,
    labelUiState: EditAlarmEvent,
    selectedDaysUiState: DayOfWeekState,
    gardaVoState: MissionSelectionState,
    levelUiState: LevelState,
    specialSwitchUiState: ToneSwitchUiState,
    specialToneUiState: EditAlarmEffect,
    vibrationSwitchUiState: VibrationSwitchUiState,
    homeButtonProtectDialogUiState: HomeButtonProtectSwitchUiState,
    saveUiState: SaveUiState,
    actions: EditAlarmUiActions,
    isLoading: Boolean,
    snackbarHostState: SnackbarHostState,
) {
    // The padding that the scaffold passes to its content lambda is forwarded to the body as
    // paddingValues. The body also receives isLoading and every state except the top bar's and the
    // snackbar host.
    EditAlarmScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                state = topAppBarState,
                actions = actions
            )
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        },
        containerColor = MaterialTheme.colorScheme.surface,
    ) { padding ->
        EditAlarmContentBody(
            paddingValues = padding,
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
