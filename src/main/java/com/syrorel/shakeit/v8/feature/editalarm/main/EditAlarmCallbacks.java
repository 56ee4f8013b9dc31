/*
 * Bundles two no-argument click handlers so they travel together to the edit screen's sections.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The edit screen's section clicks (ScreenContent kind 2): the bedtime section opens the bedtime
 * picker and the date section the date picker.
 */
public final class EditAlarmCallbacks {
    /**
     * Both fields are final and never checked for null here, so a null handler fails only when
     * invoked.
     */
    public final Function0<Unit> bedtimeCallback;
    public final Function0<Unit> dateCallback;

    public EditAlarmCallbacks(final Function0<Unit> bedtimeCallback, final Function0<Unit> dateCallback) {
        this.bedtimeCallback = bedtimeCallback;
        this.dateCallback = dateCallback;
    }
}
