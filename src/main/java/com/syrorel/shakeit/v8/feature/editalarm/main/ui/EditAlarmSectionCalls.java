/*
 * Exposes the edit-alarm section composables as static methods that take a composer and change
 * mask, so Java-style callers can draw each section by hand. Each method maps its arguments onto
 * one section composable. A null modifier becomes the empty Modifier through orEmpty. The last two
 * sections take no modifier at all.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.syrorel.shakeit.v8.feature.editalarm.main.AlarmTitleSuccessState;
import com.syrorel.shakeit.v8.feature.editalarm.main.BedtimeState;
import com.syrorel.shakeit.v8.feature.editalarm.main.DayOfWeekState;
import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmEffect;
import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmUiActionListener;
import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmUiActions;
import com.syrorel.shakeit.v8.feature.editalarm.main.HomeButtonProtectSwitchUiState;
import com.syrorel.shakeit.v8.feature.editalarm.main.SaveUiState;
import com.syrorel.shakeit.v8.feature.editalarm.main.SelectedTime;
import com.syrorel.shakeit.v8.feature.editalarm.main.SpecialLevelUiState;
import com.syrorel.shakeit.v8.feature.editalarm.main.SwitchState;
import com.syrorel.shakeit.v8.feature.editalarm.main.TimeState;
import com.syrorel.shakeit.v8.feature.editalarm.main.ToneSwitchUiState;
import com.syrorel.shakeit.v8.feature.editalarm.main.VibrationSwitchUiState;

/**
 * The edit-alarm sections for the lowered Kotlin callers that pass the composer by hand
 * (EditAlarmContent and its card lambdas): each delegates to the section's composable.
 */
public final class EditAlarmSectionCalls {
    /**
     * The private constructor means no instances exist; only static forwarders live here.
     */
    private EditAlarmSectionCalls() {
    }

    /**
     * A null modifier becomes Modifier.Companion, the empty modifier, so callees never receive
     * null; a given modifier passes through untouched.
     */
    private static Modifier orEmpty(Modifier modifier) {
        return modifier == null ? Modifier.Companion : modifier;
    }

    public static void TimePickerUi(SelectedTime state, EditAlarmUiActionListener listener, Modifier modifier, Composer composer, int changed) {
        // The time picker takes two trailing int masks, both passed as 0, while the other section
        // composables take one.
        TimePickerUiKtKt.TimePickerUi(state, listener, orEmpty(modifier), composer, 0, 0);
    }

    public static void titleItem(AlarmTitleSuccessState state, EditAlarmUiActionListener listener, Modifier modifier, Composer composer, int changed) {
        EditAlarmSectionsKt.AlarmTitleItem(state, listener, orEmpty(modifier), composer, 0);
    }

    public static void dayOfWeek(DayOfWeekState state, EditAlarmUiActionListener listener, Modifier modifier, Composer composer, int changed) {
        EditAlarmSectionsKt.DayOfWeekChips(state, listener, orEmpty(modifier), composer, 0);
    }

    public static void levelItem(SpecialLevelUiState state, EditAlarmUiActionListener listener, Modifier modifier, Composer composer, int changed) {
        EditAlarmSectionsKt.LevelItem(state, listener, orEmpty(modifier), composer, 0);
    }

    public static void saveButton(SaveUiState state, EditAlarmUiActionListener listener, Modifier modifier, Composer composer, int changed) {
        EditAlarmSectionsKt.SaveButton(state, listener, orEmpty(modifier), composer, 0);
    }

    /**
     * The sound settings take the full actions object rather than a listener, along with the tone,
     * vibration and home-button protect states.
     */
    public static void soundSettings(ToneSwitchUiState toneSwitch, EditAlarmUiActions actions, EditAlarmEffect tone,
            VibrationSwitchUiState vibration, HomeButtonProtectSwitchUiState homeButtonProtect, Composer composer, int changed) {
        EditAlarmSectionsKt.SoundSettings(toneSwitch, actions, tone, vibration, homeButtonProtect, composer, 0);
    }

    /**
     * The options take no modifier; the time, bedtime and protect-switch states go through in the
     * same order.
     */
    public static void options(TimeState time, BedtimeState bedtime, SwitchState homeButtonProtect, EditAlarmUiActions actions,
            Composer composer, int changed) {
        EditAlarmSectionsKt.AlarmOptions(time, bedtime, homeButtonProtect, actions, composer, 0);
    }
}
