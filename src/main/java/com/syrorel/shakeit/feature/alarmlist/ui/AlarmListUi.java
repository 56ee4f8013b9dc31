/*
 * Forwards each alarm list piece, called by a caller-facing name, to the matching
 * AlarmListComposablesKt composable, passing the composer and changed flags through untouched.
 * Every forwarder that takes a modifier routes it through orEmpty and defaults together. A null
 * modifier is swapped for the empty Modifier.Companion, and the callee's default-mask bit for that
 * parameter is set, so the callee builds its own default modifier. Only AlarmListStateItem adds a
 * decision of its own, dropping statuses that do not resolve to a loaded one. The class keeps no
 * state, so the forwarders can be called in any order.
 */
package com.syrorel.shakeit.feature.alarmlist.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.google.firebase.crashlytics.internal.settings.d_2;
import com.syrorel.shakeit.core.adrop.AdropSome;
import com.syrorel.shakeit.feature.alarmlist.ActivityHolder;
import com.syrorel.shakeit.feature.alarmlist.AlarmListDependencies;
import com.syrorel.shakeit.feature.alarmlist.presentation.AdStatus;
import com.syrorel.shakeit.feature.alarmlist.presentation.AdStatusLoaded;
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmCardUiState;
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmDetailSuccess;
import com.syrorel.shakeit.feature.alarmlist.presentation.RepeatType;
import com.syrorel.shakeit.feature.alarmlist.presentation.ScreenState;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlinx.datetime.LocalTime;

/**
 * The alarm list's parts under the names the home scaffold's lowered alarm and morning-call cards
 * call them (w_2), with the composer passed in: each is the AlarmListComposablesKt composable of
 * the same role; the list's Adrop row and link card under the names the NavHost's list items call
 * them (IndexedScopeContentLambda); the list's morning-call and alarm cards under the names the list's lowered item
 * lambdas call them (ComposeContentLambda). A null modifier stands for the composable's default one.
 */
public final class AlarmListUi {
    /**
     * Private and empty, so the class is never instantiated and serves only as a holder of static
     * forwarders.
     */
    private AlarmListUi() {
    }

    /** The $default bit of a modifier that is the composable's parameter number [index]. */
    private static int defaults(Modifier modifier, int index) {
        // The index counts the callee's parameters from zero. It is 2 behind two leading
        // arguments, so AlarmDays (days, on, modifier) gives 1 << 2 = 4. It is 1 behind one
        // argument, so BedtimeBadge gives 2, and 3 behind three, so BedtimeInfo gives 8. A
        // non-null modifier gives 0, and the callee then uses the one passed.
        return modifier == null ? 1 << index : 0;
    }

    /**
     * The callee's slot still needs a non-null value when the caller gave none. The placeholder is
     * then replaced by the callee's default, because defaults sets the bit for the same parameter.
     */
    private static Modifier orEmpty(Modifier modifier) {
        return modifier == null ? Modifier.Companion : modifier;
    }

    /**
     * The app bar takes no modifier, so no default bit is built and both arguments pass as given.
     */
    public static void AlarmListAppBar(ScreenState state, d_2 actions, Composer composer, int changed) {
        AlarmListComposablesKt.AlarmListAppBar(state, actions, composer, changed);
    }

    /**
     * The Alarm and Bedtime pairs build their arguments and mask the same way and differ only in
     * the callee. Here it is DayOfWeekRow, and for BedtimeDays it is DayOfWeekGrid.
     */
    public static void AlarmDays(List days, boolean on, Modifier modifier, Composer composer, int changed) {
        AlarmListComposablesKt.DayOfWeekRow(days, on, orEmpty(modifier), composer, changed, defaults(modifier, 2));
    }

    public static void BedtimeDays(List days, boolean on, Modifier modifier, Composer composer, int changed) {
        AlarmListComposablesKt.DayOfWeekGrid(days, on, orEmpty(modifier), composer, changed, defaults(modifier, 2));
    }

    public static void AlarmMission(RepeatType mission, boolean on, Modifier modifier, Composer composer, int changed) {
        AlarmListComposablesKt.RepeatTypeIcon(mission, on, orEmpty(modifier), composer, changed, defaults(modifier, 2));
    }

    public static void BedtimeMission(RepeatType mission, boolean on, Modifier modifier, Composer composer, int changed) {
        AlarmListComposablesKt.RepeatTypeIconSelected(mission, on, orEmpty(modifier), composer, changed, defaults(modifier, 2));
    }

    public static void AlarmTime(LocalTime time, boolean on, Modifier modifier, Composer composer, int changed) {
        AlarmListComposablesKt.TimeText(time, on, orEmpty(modifier), composer, changed, defaults(modifier, 2));
    }

    public static void BedtimeTime(LocalTime time, boolean on, Modifier modifier, Composer composer, int changed) {
        AlarmListComposablesKt.TimeLabel(time, on, orEmpty(modifier), composer, changed, defaults(modifier, 2));
    }

    public static void AlarmAmPm(LocalTime time, boolean on, Modifier modifier, Composer composer, int changed) {
        AlarmListComposablesKt.AmPmTimeText(time, on, orEmpty(modifier), composer, changed, defaults(modifier, 2));
    }

    public static void BedtimeAmPm(LocalTime time, boolean on, Modifier modifier, Composer composer, int changed) {
        AlarmListComposablesKt.AmPmTimeLabel(time, on, orEmpty(modifier), composer, changed, defaults(modifier, 2));
    }

    public static void AlarmTitle(String title, boolean on, Modifier modifier, Composer composer, int changed) {
        AlarmListComposablesKt.TitleText(title, on, orEmpty(modifier), composer, changed, defaults(modifier, 2));
    }

    public static void BedtimeBadge(boolean on, Modifier modifier, Composer composer, int changed) {
        AlarmListComposablesKt.CheckIconRow(on, orEmpty(modifier), composer, changed, defaults(modifier, 1));
    }

    public static void BedtimeInfo(int hour, int minute, boolean on, Modifier modifier, Composer composer, int changed) {
        // Hour and minute arrive as separate ints ahead of on, which puts the modifier at
        // parameter 3.
        AlarmListComposablesKt.AlarmTimeRow(hour, minute, on, orEmpty(modifier), composer, changed, defaults(modifier, 3));
    }

    public static void AlarmMenuButton(Function0 onClick, Modifier modifier, Composer composer, int changed) {
        AlarmListComposablesKt.IconActionButton(onClick, orEmpty(modifier), composer, changed, defaults(modifier, 1));
    }

    public static void AdropListItem(AdropSome adrop, Modifier modifier, Composer composer, int changed) {
        AlarmListComposablesKt.AdropRow(adrop, orEmpty(modifier), composer, changed, defaults(modifier, 1));
    }

    /** The list's status row: a status that has not loaded (NoAdStatus) shows none. */
    public static void AlarmListStateItem(AdStatus item, ActivityHolder actions, Modifier modifier, Composer composer, int changed) {
        // When asLoaded gives null, no composable is called at all, so an unloaded status adds
        // nothing to the list.
        AdStatusLoaded loaded = item.asLoaded();
        if (loaded != null) {
            // AlarmToggleButton receives the loaded status rather than the AdStatus, followed by
            // actions and modifier, so the modifier is again parameter 2.
            AlarmListComposablesKt.AlarmToggleButton(loaded, actions, orEmpty(modifier), composer, changed, defaults(modifier, 2));
        }
    }

    public static void AlarmListItem(AlarmDetailSuccess alarmDetail, AlarmListDependencies actions, Modifier modifier, Composer composer, int changed) {
        AlarmListComposablesKt.AlarmDetailCard(alarmDetail, actions, orEmpty(modifier), composer, changed, defaults(modifier, 2));
    }

    public static void AlarmEditButton(AlarmCardUiState alarm, AlarmListDependencies actions, Modifier modifier, Composer composer, int changed) {
        AlarmListComposablesKt.AlarmEditButton(alarm, actions, orEmpty(modifier), composer, changed, defaults(modifier, 2));
    }
}
