/*
 * Backs three one-argument callbacks by kind. Kinds 0 and 1 take a lazy list scope and add one
 * item per day of the stored list, in list order, each composing that day with the enabled flag;
 * an empty list adds none. Kind 2 takes a graphics scope and passes it 1.0 when enabled, otherwise
 * the provider's number.
 */
package com.syrorel.shakeit.feature.alarmlist.ui;

import androidx.compose.ui.graphics.B_2;
import androidx.compose.ui.graphics.O_2;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import kotlinx.datetime.DayOfWeek;

public final class AlarmDayItemsLambda implements functions.Callback {
    public final int kind;
    /**
     * Holds a List of DayOfWeek for kinds 0 and 1 and a UnitAction for kind 2; a mismatch throws
     * ClassCastException in invoke.
     */
    public final Object data;
    public final boolean enabled;

    public AlarmDayItemsLambda(int i, List list, boolean z) {
        this.kind = i;
        this.data = list;
        this.enabled = z;
    }

    @Override // functions.Callback
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                List days = (List) this.data;
                androidx.compose.foundation.lazy.h_2 listScope = (androidx.compose.foundation.lazy.h_2) obj;
                Iterator it = days.iterator();
                while (it.hasNext()) {
                    DayOfWeekItemLambda dayOfWeekItemLambda = new DayOfWeekItemLambda((DayOfWeek) it.next(), this.enabled);
                    androidx.compose.foundation.lazy.LazyListItemCalls.item(listScope, null, null, new androidx.compose.runtime.internal.c_2(-245305541, dayOfWeekItemLambda, true), 3);
                }
                return Unit.INSTANCE;
            case 1:
                List days2 = (List) this.data;
                androidx.compose.foundation.lazy.h_2 listScope2 = (androidx.compose.foundation.lazy.h_2) obj;
                Iterator it2 = days2.iterator();
                while (it2.hasNext()) {
                    androidx.compose.foundation.text.selection.i_2 itemContent = new androidx.compose.foundation.text.selection.i_2(1, (DayOfWeek) it2.next(), this.enabled);
                    androidx.compose.foundation.lazy.LazyListItemCalls.item(listScope2, null, null, new androidx.compose.runtime.internal.c_2(888288682, itemContent, true), 3);
                }
                return Unit.INSTANCE;
            default:
                functions.UnitAction enabledProvider = (functions.UnitAction) this.data;
                B_2 scope = (B_2) obj;
                // The provider runs only when enabled is false; for example, a provider returning
                // 0.5 yields a(0.5f), and enabled true yields a(1.0f) without calling the
                // provider.
                float alpha = this.enabled ? 1.0f : ((Number) enabledProvider.invoke()).floatValue();
                ((O_2) scope).a(alpha);
                return Unit.INSTANCE;
        }
    }

    /**
     * Always sets kind 2, pairing the enabled flag with a provider whose result must be a Number.
     */
    public AlarmDayItemsLambda(boolean z, functions.UnitAction unitAction) {
        this.kind = 2;
        this.enabled = z;
        this.data = unitAction;
    }
}
