/*
 * Builds the looping picker's list content when called with a lazy list scope, handing every
 * captured value on to one LazyItemContent. The same selectedIndex holder, list state and
 * coroutine scope flow through unchanged, so row size changes and row clicks act on state shared
 * with the caller.
 */
package com.syrorel.shakeit.v8.feature.editalarm.widget;

import androidx.compose.foundation.lazy.x_2;
import androidx.compose.runtime.K0;
import androidx.compose.ui.q_2;
import androidx.compose.ui.text.N_2;

import java.util.ArrayList;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds the looping picker's list content. It registers Integer.MAX_VALUE items, and
 * LazyItemContent maps each index back onto alarms by modulo. This lets the list scroll
 * practically without end.
 */
public final class LoppingPickerItems implements functions.Callback {
    public final q_2 modifier;
    public final CoroutineScope scope;
    public final x_2 listState;
    public final N_2 textStyle;
    /**
     * Passed on as LazyItemContent's items, so it must be non-empty by the time any row is drawn.
     */
    public final ArrayList alarms;
    public final K0 selectedIndex;

    public LoppingPickerItems(q_2 modifier, CoroutineScope scope, x_2 listState, N_2 textStyle, ArrayList alarms, K0 selectedIndex) {
        this.modifier = modifier;
        this.scope = scope;
        this.listState = listState;
        this.textStyle = textStyle;
        this.alarms = alarms;
        this.selectedIndex = selectedIndex;
    }

    @Override // functions.Callback
    public final Object invoke(Object obj) {
        androidx.compose.foundation.lazy.h_2 lazyListScope = (androidx.compose.foundation.lazy.h_2) obj;
        // A new LazyItemContent is made on each call, holding the same alarms list rather than a
        // snapshot of it.
        LazyItemContent lazyItemContent = new LazyItemContent(this.modifier, this.scope, this.listState, this.textStyle, this.alarms, this.selectedIndex);
        // Unlike the fixed picker, which passes items.size(), this count never depends on how many
        // alarms there are.
        androidx.compose.foundation.lazy.LazyListItemCalls.d(lazyListScope, Integer.MAX_VALUE, null, new androidx.compose.runtime.internal.c_2(87268319, lazyItemContent, true), 6);
        return Unit.INSTANCE;
    }
}
