/*
 * Flow collector that decides whether to pass each emitted value to one callback. It never
 * suspends and always returns Unit. The kind chosen at construction sets the shape it expects.
 * Kind 0 takes a Triple of a number and two booleans and passes on the number as an Integer. Every
 * other kind takes a Pair of a PickerItem and a boolean and passes on the item's id. A value of
 * any other shape throws ClassCastException at the cast.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main.ui;

import com.syrorel.shakeit.v8.feature.editalarm.widget.PickerItem;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;

public final class AlarmFlowCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int kind;
    public final functions.Callback action;

    public AlarmFlowCollector(functions.Callback callback, int i) {
        this.kind = i;
        this.action = callback;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                Triple triple = (Triple) obj;
                int intValue = ((Number) triple.component1()).intValue();
                boolean booleanValue = ((Boolean) triple.component2()).booleanValue();
                boolean booleanValue2 = ((Boolean) triple.component3()).booleanValue();
                // The number is passed on only when both flags are false: (5, false, false) calls
                // action with 5, while (5, true, false) or (5, false, true) does nothing.
                if (!booleanValue) {
                    if (!booleanValue2) {
                        this.action.invoke(new Integer(intValue));
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Pair pair = (Pair) obj;
                PickerItem pickerItem = (PickerItem) pair.component1();
                boolean booleanValue3 = ((Boolean) pair.component2()).booleanValue();
                // A true flag drops the value, so the callback gets the id only for pairs like
                // (item, false); kinds 2 and above repeat this same rule.
                if (!booleanValue3) {
                    this.action.invoke(pickerItem.getId());
                }
                return Unit.INSTANCE;
            case 2:
                Pair pair2 = (Pair) obj;
                PickerItem pickerItem2 = (PickerItem) pair2.component1();
                boolean booleanValue4 = ((Boolean) pair2.component2()).booleanValue();
                if (!booleanValue4) {
                    this.action.invoke(pickerItem2.getId());
                }
                return Unit.INSTANCE;
            default:
                Pair pair3 = (Pair) obj;
                PickerItem pickerItem3 = (PickerItem) pair3.component1();
                boolean booleanValue5 = ((Boolean) pair3.component2()).booleanValue();
                if (!booleanValue5) {
                    this.action.invoke(pickerItem3.getId());
                }
                return Unit.INSTANCE;
        }
    }
}
