/*
 * Gives Java callers three static forwarders, one per sleep list card (dream, night and reward).
 * Each hands its arguments to the matching composable in SleepListItemsKt without change. The
 * caller's Composer and changed flags pass straight through. Unlike MyDayItems, a null modifier is
 * not replaced here, so the Kotlin side receives exactly what the caller gave.
 */
package com.syrorel.shakeit.v8.feature.sleeplist.main;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.syrorel.shakeit.feature.alarmlist.ActivityHolder;

/**
 * The sleep list's item composables for callers that pass the composer (resultReceiver.RenderHeader,
 * sleepcontent.SleepListContent, com.google.firebase.b_2.d): Kotlin can't pass a composer to a
 * composable, Java can.
 */
public final class SleepListItemCalls {
    private SleepListItemCalls() {
    }

    public static void dream(Success source, ActivityHolder holder, Modifier modifier, Composer composer, int changed) {
        SleepListItemsKt.SleepListDreamCard(source, holder, modifier, composer, changed);
    }

    public static void night(SleepListStateLoaded state, androidx.datastore.core.n_2<?> navigation, Modifier modifier,
            Composer composer, int changed) {
        SleepListItemsKt.SleepListNightCard(state, navigation, modifier, composer, changed);
    }

    public static void reward(RewardGranted reward, androidx.datastore.core.n_2<?> adHolder, Modifier modifier,
            Composer composer, int changed) {
        SleepListItemsKt.SleepListRewardCard(reward, adHolder, modifier, composer, changed);
    }
}
