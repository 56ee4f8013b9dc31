/*
 * Builds the diary editing screen. EditDiaryScreen collects the view model's state flows and
 * passes them to EditDiaryContent, which lays out the app bar and body inside a scaffold. One-shot
 * mood selection and alarm requests go to the navigator and are then cleared by writing null back
 * to their mutable state, so each one is shown once. Results from the mood picker and exit
 * confirmation dialogs come back through callbacks, and system back navigates up.
 */
@file:JvmName("EditDiaryScreenKt")

package com.syrorel.shakeit.v8.feature.editdiary.main

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.torrovan.core.ui.ScaffoldLayout
import androidx.compose.runtime.currentComposer
import com.syrorel.shakeit.v8.feature.editdiary.navigation.ExitConfirmDialogResult
import com.syrorel.shakeit.v8.feature.editdiary.navigation.MoodPickerDialogResult
import functions.DialogContent

import com.syrorel.shakeit.v8.feature.editdiary.main.EditDiaryActions as TaskExecutor
import com.syrorel.shakeit.analytics.LocalAnalyticsClient as LocalScreenLogger
import app.ui.DialogResultHandler as Navigator

@Composable
fun EditDiaryContent(
    topAppBarState: EditDiaryTopAppBarState,
    selectedRecord: MoodUiState,
    content: ContentUiState,
    hasMood: HasMoodState,
    dialogHandler: TaskExecutor
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Hide the keyboard when the screen leaves the composition
    DisposableEffect(Unit) {
        // The controller captured when the effect started is used here; if none was provided, it
        // is null and nothing is hidden.
        onDispose { keyboardController?.hide() }
    }
    ScaffoldLayout(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            EditDiaryAppBar(topAppBarState.date, dialogHandler)
        },
        containerColor = MaterialTheme.colorScheme.surface,
        content = { innerPadding ->
            EditDiaryBody(selectedRecord, content, dialogHandler, hasMood, innerPadding)
        }
    )
}

@Composable
fun EditDiaryScreen(
    viewModel: EditDiaryViewModel = hiltViewModel(),
    navigator: Navigator
) {
    // This is a plain value that is fixed when the view model is created, so it is read directly
    // instead of being collected.
    val topAppBarState = viewModel.topAppBarState
    val selectedRecord by viewModel.selectedRecord.collectAsStateWithLifecycle()
    val titleUiState by viewModel.titleUiState.collectAsStateWithLifecycle()
    val hasMoodState by viewModel.hasMoodState.collectAsStateWithLifecycle()
    EditDiaryContent(
        topAppBarState,
        selectedRecord,
        titleUiState,
        hasMoodState,
        TaskExecutor(navigator, viewModel)
    )

    val screenLogger = LocalScreenLogger.current
    LaunchedEffect(Unit) {
        logDiaryEditScreenView(screenLogger)
    }

    val moodSelection by viewModel.moodSelection.collectAsStateWithLifecycle()
    // Keyed on the value, so each new request restarts the effect. Writing null afterwards
    // restarts it once more with null, which the let skips.
    LaunchedEffect(moodSelection) {
        moodSelection?.let {
            navigator.showMoodSelection(it)
            viewModel.moodSelectionState.value = null
        }
    }

    val alarm by viewModel.alarm.collectAsStateWithLifecycle()
    // Same one-shot pattern as the mood selection: show the alarm, then clear it.
    LaunchedEffect(alarm) {
        alarm?.let {
            navigator.showAlarm(it)
            viewModel.alarmState.value = null
        }
    }

    // The untyped result is cast to a nullable type, so a null result is passed on as null.
    navigator.moodPickerDialog(DialogContent { _, mood, _ ->
        applyMoodPickerResult(mood as MoodPickerDialogResult?, viewModel)
    }, currentComposer, 0)
    navigator.exitConfirmDialog(DialogContent { _, result, _ ->
        handleExitConfirmResult(result as ExitConfirmDialogResult?, navigator)
    }, currentComposer, 0)

    // Overrides the default back behaviour so back presses navigate up through the navigator.
    BackHandler {
        navigator.navigateUp()
    }
}
