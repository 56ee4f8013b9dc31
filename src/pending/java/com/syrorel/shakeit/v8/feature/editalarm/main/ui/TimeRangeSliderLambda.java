/*
 * Stores the slider's enabled state, width, two colors, change callback and modifier, and on each
 * composition passes them unchanged to DreamInputIntentFactory.TimeRangeSlider. The trailing
 * constructor int is not stored. The changed flags come from a fixed constant, and the incoming
 * obj2 is only checked to be a Number.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main.ui;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.q_2;

import components.DreamInputIntentFactory;

import functions.BiCallback;
import functions.Callback;

import kotlin.Unit;

public final class TimeRangeSliderLambda implements BiCallback {
    public final boolean isEnabled;
    public final int sliderWidth;
    public final int sliderColor;
    /**
     * sliderColor and thumbColor share a type and travel as separate arguments in a fixed order,
     * so swapping them at the call site would swap the colors without any compile error.
     */
    public final int thumbColor;
    public final Callback onChange;
    public final q_2 modifier;

    public TimeRangeSliderLambda(boolean isEnabled, int sliderWidth, int sliderColor, int thumbColor, Callback onChange, q_2 modifier, int mask) {
        this.isEnabled = isEnabled;
        this.sliderWidth = sliderWidth;
        this.sliderColor = sliderColor;
        this.thumbColor = thumbColor;
        this.onChange = onChange;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer;
        int changed;
        composer = (l_2) obj;
        ((Number) obj2).intValue();
        changed = y_2.K(3505);
        DreamInputIntentFactory.TimeRangeSlider(this.isEnabled, this.sliderWidth, this.sliderColor, this.thumbColor, this.onChange, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
