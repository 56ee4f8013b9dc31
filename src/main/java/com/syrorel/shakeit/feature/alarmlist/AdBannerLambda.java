/*
 * Content lambda for one lazy-list item that shows the native ad held in ad, with composableId
 * choosing which composable draws it. Id 0 calls AlarmListComposablesKt.AdStatusRow, and any other
 * id takes the default branch. AlarmListLazyContent builds it with id 0 for the first item of the
 * list.
 */
package com.syrorel.shakeit.feature.alarmlist;

import androidx.compose.runtime.Composer;

import com.syrorel.shakeit.core.admob.NativeAdSome;
import com.syrorel.shakeit.feature.alarmlist.ui.AlarmListComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class AdBannerLambda implements Function3 {
    public final int composableId;
    public final NativeAdSome ad;

    public AdBannerLambda(final NativeAdSome ad, int composableId) {
        this.composableId = composableId;
        this.ad = ad;
    }

    @Override
    public final Object invoke(final Object itemScope, final Object composerArg, final Object changedArg) {
        // Only 0 has its own case, so every other value, negative ones included, falls into the
        // default branch below.
        switch (composableId) {
            case 0 -> {
                Composer composer = (Composer) composerArg;
                Composer cimpl;
                // For item lambdas the skip bits sit at mask 0x11. The value 0x10 together with
                // composer.getSkipping() means nothing changed, so drawing is skipped.
                if ((((Number) changedArg).intValue() & 0x11) == 0x10 && (cimpl = composer).getSkipping()) {
                    cimpl.skipToGroupEnd();
                } else {
                    AlarmListComposablesKt.AdStatusRow(ad, null, composer, 0, 2);
                }
                return Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) composerArg;
                Composer cimpl;
                if ((((Number) changedArg).intValue() & 0x11) == 0x10 && (cimpl = composer).getSkipping()) {
                    cimpl.skipToGroupEnd();
                } else {
                    // Both branches pass ad with a null second argument and 0 as the changed
                    // flags; they differ only in the composable they call.
                    com.google.firebase.b_2.c(ad, null, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
