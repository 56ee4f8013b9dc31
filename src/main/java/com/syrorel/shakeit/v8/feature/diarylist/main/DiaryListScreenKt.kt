/*
 * Builds the diary list screen. DiaryListScreen reads the view model's top bar state and calendar
 * state flows, builds actions from the dialog handler and view model, and passes all three to
 * DiaryListContent, which lays them out in a scaffold. The screen also logs one screen view and
 * wires up the year-month picker dialog, so a picked month is written into the view model's
 * currentMonth.
 */
@file:JvmName("DiaryListScreenKt")

package com.syrorel.shakeit.v8.feature.diarylist.main

import androidx.compose.foundation.layout.padding
import com.syrorel.shakeit.analytics.LocalAnalyticsClient
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.syrorel.shakeit.common.analytics.ScreenName
import com.torrovan.core.ui.ScaffoldLayout
import com.syrorel.shakeit.v8.feature.diarylist.main.ui.bottomSheetContent as DiaryListTopAppBar
import com.syrorel.shakeit.v8.feature.diarylist.main.ui.calendarUi
import androidx.compose.runtime.currentComposer
import functions.DialogContent
import kotlinx.datetime.YearMonth
import app.ui.DialogResultHandler

/**
 * Stateless layout: the top bar is built from topAppBarState and actions, and the calendar body is
 * padded by the scaffold's insets.
 */
@Composable
fun DiaryListContent(
    topAppBarState: DiaryListTopAppBarState,
    state: CalendarUiState,
    actions: DiaryListActions,
) {
    ScaffoldLayout(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            DiaryListTopAppBar(
                sheetState = topAppBarState,
                sheetContent = actions,
            )
        },
        containerColor = MaterialTheme.colorScheme.surface,
        contentWindowInsets = WindowInsets.systemBars
            .union(WindowInsets.displayCutout)
            .only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top)
    ) { paddingValues ->
        calendarUi(
            state = state,
            actions = actions,
            modifier = Modifier.padding(paddingValues)
        )
    }
}

@Composable
fun DiaryListScreen(viewModel: DiaryListViewModel = hiltViewModel(), dialogHandler: DialogResultHandler) {
    val topAppBarState by viewModel.diaries.collectAsStateWithLifecycle()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Created anew on every recomposition of this function.
    val actions = DiaryListActions(dialogHandler, viewModel)

    DiaryListContent(
        topAppBarState = topAppBarState,
        state = uiState,
        actions = actions,
    )

    val analyticsClient = LocalAnalyticsClient.current
    // Keyed on Unit, so the screen view is logged once each time the screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        analyticsClient.logScreenView(ScreenName.Diary.value)
    }

    // A null month from the dialog leaves currentMonth unchanged.
    dialogHandler.yearMonthPickerDialog(DialogContent { _, yearMonth, _ ->
        (yearMonth as YearMonth?)?.let { viewModel.currentMonth.value = it }
    }, currentComposer, 0)
}
