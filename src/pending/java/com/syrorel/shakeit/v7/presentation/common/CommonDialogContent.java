/*
 * Restart callback for composables. Given a composer, it calls showBottomSheet again for kinds 0,
 * 1 and 2, or ResultCard for any other kind, with the stored state, dismiss action and change
 * flags. showBottomSheet registers the first three kinds on its separate exit paths, so each
 * restart draws the same sheet from the same inputs.
 */
package com.syrorel.shakeit.v7.presentation.common;

import functions.BiCallback;
import functions.UnitAction;

import androidx.compose.runtime.V0_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.y_2;

import kotlin.Unit;

import resultcard.ResultCardKt;

public final class CommonDialogContent implements BiCallback {
    public final int kind;
    public final V0_2 state;
    public final UnitAction onDismiss;
    public final int changed;

    public CommonDialogContent(V0_2 state, UnitAction onDismiss, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                l_2 composer = (l_2) obj;
                ((Integer) obj2).intValue();
                // changed | 1 sets bit 0 before the value goes to y_2.K; for example 6 becomes 7,
                // and 7 stays 7.
                int forceUpdate = y_2.K(this.changed | 1);
                V0_2 stateVariable = this.state;
                UnitAction counter = this.onDismiss;
                CommonBottomSheet.showBottomSheet(stateVariable, counter, composer, forceUpdate);
                break;
            case 1:
                l_2 composer2 = (l_2) obj;
                ((Integer) obj2).intValue();
                // Kinds 0 to 2 differ only in which exit path of showBottomSheet registered them;
                // the call made is the same.
                int forceUpdate2 = y_2.K(this.changed | 1);
                V0_2 stateVariable2 = this.state;
                UnitAction counter2 = this.onDismiss;
                CommonBottomSheet.showBottomSheet(stateVariable2, counter2, composer2, forceUpdate2);
                break;
            case 2:
                l_2 composer3 = (l_2) obj;
                ((Integer) obj2).intValue();
                int forceUpdate3 = y_2.K(this.changed | 1);
                V0_2 stateVariable3 = this.state;
                UnitAction counter3 = this.onDismiss;
                CommonBottomSheet.showBottomSheet(stateVariable3, counter3, composer3, forceUpdate3);
                break;
            default:
                l_2 composer4 = (l_2) obj;
                ((Integer) obj2).intValue();
                int forceUpdate4 = y_2.K(this.changed | 1);
                V0_2 stateVariable4 = this.state;
                UnitAction counter4 = this.onDismiss;
                // Any other kind restarts ResultCard with the same stored arguments, so this class
                // also serves that composable.
                ResultCardKt.ResultCard(stateVariable4, counter4, composer4, forceUpdate4);
                break;
        }
        return Unit.INSTANCE;
    }
}
