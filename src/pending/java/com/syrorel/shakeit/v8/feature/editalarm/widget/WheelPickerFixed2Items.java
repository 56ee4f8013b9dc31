/*
 * Lazy-list content callback. Given the list scope, it declares one row per element of items and
 * renders every row through a single PickerItemContent. That content shares the item height,
 * color, list state, text style, picker state, items and scope.
 */
package com.syrorel.shakeit.v8.feature.editalarm.widget;

import androidx.compose.foundation.lazy.x_2;
import androidx.compose.ui.text.N_2;

import java.util.ArrayList;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class WheelPickerFixed2Items implements functions.Callback {
    public final ArrayList items;
    public final long color;
    public final float itemHeight;
    public final CoroutineScope scope;
    public final x_2 listState;
    public final PickerState pickerState;
    public final N_2 textStyle;

    /**
     * Argument order differs from field order: itemHeight comes first and items comes second to
     * last.
     */
    public WheelPickerFixed2Items(float itemHeight, long color, x_2 listState, N_2 textStyle, PickerState pickerState, ArrayList items, CoroutineScope scope) {
        this.items = items;
        this.color = color;
        this.itemHeight = itemHeight;
        this.scope = scope;
        this.listState = listState;
        this.pickerState = pickerState;
        this.textStyle = textStyle;
    }

    @Override // functions.Callback
    public final Object invoke(Object obj) {
        androidx.compose.foundation.lazy.h_2 lazyListScope = (androidx.compose.foundation.lazy.h_2) obj;
        ArrayList arrayList = this.items;
        int size = arrayList.size();
        float itemHeight = this.itemHeight;
        long color = this.color;
        x_2 listState = this.listState;
        N_2 textStyle = this.textStyle;
        PickerState pickerState = this.pickerState;
        ArrayList pickerItems = this.items;
        PickerItemContent pickerItemContent = new PickerItemContent(itemHeight, color, listState, textStyle, pickerState, pickerItems, this.scope);
        // The row count is read when invoke runs, so an empty list declares zero rows. The shared
        // PickerItemContent is wrapped in c_2 before it is passed to LazyListItemCalls.d.
        androidx.compose.foundation.lazy.LazyListItemCalls.d(lazyListScope, size, null, new androidx.compose.runtime.internal.c_2(3876176, pickerItemContent, true), 6);
        return Unit.INSTANCE;
    }
}
