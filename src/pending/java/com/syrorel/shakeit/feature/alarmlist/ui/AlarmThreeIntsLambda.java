/*
 * Adapts BannerAdComposables.BannerAd to a two-argument callback: invoke casts its first argument
 * to the l_2 composer, requires a non-null Integer second, and forwards the three stored ints and
 * the modifier with flags from y_2.K(3073).
 */
package com.syrorel.shakeit.feature.alarmlist.ui;

import androidx.compose.runtime.y_2;

import kotlin.Unit;

import banner.BannerAdComposables;

public final class AlarmThreeIntsLambda implements functions.BiCallback {
    public final int first;
    public final androidx.compose.ui.q_2 modifier;
    public final int second;
    public final int third;

    public AlarmThreeIntsLambda(int i, int i2, int i3, androidx.compose.ui.q_2 modifier, int i4) {
        // Constructor order is kept: i, i2 and i3 become BannerAd's first three arguments in that
        // order.
        this.first = i;
        this.second = i2;
        this.third = i3;
        this.modifier = modifier;
    }

    @Override // functions.BiCallback
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
        ((Integer) obj2).getClass();
        int changedFlags = y_2.K(3073);
        BannerAdComposables.BannerAd(this.first, this.second, this.third, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
