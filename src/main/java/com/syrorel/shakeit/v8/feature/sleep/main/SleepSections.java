/*
 * Forwards the calendar bar call from Java callers to the Kotlin composable unchanged. The raw
 * MutableStateFlow is passed along, so the bar's buttons write the chosen date into the flow the
 * caller holds.
 */
package com.syrorel.shakeit.v8.feature.sleep.main;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The sleep screen's sections for callers that pass the composer (ScreenContent kind 3, through
 * b_2.b and nativecode.c_2.f).
 */
public final class SleepSections {
    private SleepSections() {
    }

    public static void calendar(CalendarUiState state, MutableStateFlow calendar, Modifier modifier, Composer composer, int changed) {
        SleepSectionsKt.SleepCalendarBar(state, calendar, modifier, composer, changed);
    }
}
