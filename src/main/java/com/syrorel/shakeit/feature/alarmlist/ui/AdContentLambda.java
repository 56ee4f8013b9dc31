/*
 * Adapts an ad composable to a two-argument callback: invoke takes a Composer and an Integer, then
 * picks one of two calls by the kind fixed at construction, each given the stored NativeAdSome and
 * the empty Modifier.Companion.
 */
package com.syrorel.shakeit.feature.alarmlist.ui;

import androidx.compose.runtime.y_2;

import com.syrorel.shakeit.core.admob.NativeAdSome;

import kotlin.Unit;

public final class AdContentLambda implements functions.BiCallback {
    /**
     * Set from the constructor's last int; 0 selects AdStatusRow, and any other value selects
     * b_2.c.
     */
    public final int kind;
    public final NativeAdSome adUnit;

    public AdContentLambda(NativeAdSome nativeAdSome, int i, int i2) {
        this.kind = i2;
        this.adUnit = nativeAdSome;
    }

    @Override // functions.BiCallback
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // Both arguments are cast, so obj must be a Composer and obj2 a non-null Integer, or
        // invoke throws before anything is composed.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                int changedFlags = y_2.K(1);
                AlarmListComposablesKt.AdStatusRow(this.adUnit, androidx.compose.ui.Modifier.Companion, composer, changedFlags, 0);
                return Unit.INSTANCE;
            default:
                int changedFlags2 = y_2.K(1);
                com.google.firebase.b_2.c(this.adUnit, androidx.compose.ui.Modifier.Companion, composer, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
