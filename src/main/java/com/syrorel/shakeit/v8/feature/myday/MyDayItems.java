/*
 * Static entry points for Java callers, each forwarding one my-day list item to its composable in
 * another class with the caller's Composer and changed flags unchanged. Before the call, a
 * nullable modifier becomes a real one plus a defaults mask. That way the callee either uses the
 * modifier it was given or falls back to its own default.
 */
package com.syrorel.shakeit.v8.feature.myday;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ContextHolder;

import attributes.AttributeUtils;

import com.syrorel.shakeit.core.consent.ConsentComposeUtils;
import com.syrorel.shakeit.feature.alarmlist.ActivityHolder;

import mydaymarker.MyDayMarkerKt;

/**
 * The my-day list's items with the composer passed in, as the home scaffold's lowered list items
 * call them (the step card, the drink card, the link card), each over the MyDayModule holder it
 * takes: alarmListHelper, contextHolder, activityHolder. A null modifier stands for the
 * composable's default one.
 */
public final class MyDayItems {
    private MyDayItems() {
    }

    /**
     * Gives the callee's defaults argument: 4 when the modifier is null, 0 otherwise. It tests the
     * same null as orEmpty, so the mask and the modifier passed always agree.
     */
    private static int defaults(Modifier modifier) {
        return modifier == null ? 4 : 0;
    }

    /**
     * Modifier.Companion is the empty modifier; passing it means the callee never receives null,
     * even when the default mask is set.
     */
    private static Modifier orEmpty(Modifier modifier) {
        return modifier == null ? Modifier.Companion : modifier;
    }

    public static void StepItem(StepState state, ActivityHolder holder, Modifier modifier, Composer composer, int changed) {
        ConsentComposeUtils.MyDayCard(state, holder, orEmpty(modifier), composer, changed, defaults(modifier));
    }

    public static void MarkerItem(MyDayMarker marker, ContextHolder holder, Modifier modifier, Composer composer, int changed) {
        MyDayMarkerKt.MyDayMarkerContent(marker, holder, orEmpty(modifier), composer, changed, defaults(modifier));
    }

    public static void LinkItem(AdLoadedState state, ContextHolder holder, Modifier modifier, Composer composer, int changed) {
        AttributeUtils.AdLoadedContent(state, holder, orEmpty(modifier), composer, changed, defaults(modifier));
    }
}
