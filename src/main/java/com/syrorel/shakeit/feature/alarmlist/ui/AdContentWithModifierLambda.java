/*
 * Composes an ad entry with a caller-supplied Modifier: invoke casts its arguments to a Composer
 * and an Integer, then by the stored kind either composes AdStatusRow or calls b_2.c, each with
 * the stored NativeAdSome and modifier.
 */
package com.syrorel.shakeit.feature.alarmlist.ui;

import androidx.compose.runtime.y_2;

import com.syrorel.shakeit.core.admob.NativeAdSome;

import kotlin.Unit;

public final class AdContentWithModifierLambda implements functions.BiCallback {
    /**
     * Taken from the constructor's last int; 0 means AdStatusRow, and any other value, negative
     * included, means b_2.c.
     */
    public final int kind;
    public final NativeAdSome adUnit;
    public final androidx.compose.ui.Modifier modifier;

    public AdContentWithModifierLambda(NativeAdSome nativeAdSome, androidx.compose.ui.Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.adUnit = nativeAdSome;
        this.modifier = modifier;
    }

    @Override // functions.BiCallback
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // obj2 must be a non-null Integer; a null or another type makes the next statement throw.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                int changedFlags = y_2.K(1);
                AlarmListComposablesKt.AdStatusRow(this.adUnit, this.modifier, composer, changedFlags, 0);
                return Unit.INSTANCE;
            default:
                int changedFlags2 = y_2.K(1);
                com.google.firebase.b_2.c(this.adUnit, this.modifier, composer, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
