/*
 * Compose content for the My Day tab. Given the inner padding, it draws a LazyColumn tagged
 * "main_screen_myday" whose items come from a MyDayLazyItems callback over the seven held states
 * and helpers. The callback is remembered in the composer and rebuilt only when one of those seven
 * inputs changes, so recompositions with the same inputs reuse it.
 */
package com.syrorel.shakeit.v8.feature.myday;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.DpPaddingValues;
import androidx.compose.foundation.layout.d0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.TestTagKt;

import functions.Callback;
import functions.DialogContent;

import com.syrorel.shakeit.core.admob.BannerAdOption;
import com.syrorel.shakeit.core.admob.NativeAdOption;

import kotlin.Unit;

public final class MyDayScreen implements DialogContent {
    public final RewardState rewardState;
    public final NativeAdOption adLoader;
    public final MyDayModule dependencies;
    public final BannerAdOption adPolicy;
    public final AdState adState;
    public final StepState stepState;
    public final MyDayMarker marker;

    public MyDayScreen(NativeAdOption adLoader, StepState stepState, MyDayModule dependencies, MyDayMarker marker, BannerAdOption adPolicy, RewardState rewardState, AdState adState) {
        this.adLoader = adLoader;
        this.stepState = stepState;
        this.dependencies = dependencies;
        this.marker = marker;
        this.adPolicy = adPolicy;
        this.rewardState = rewardState;
        this.adState = adState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaddingValues innerPadding = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int $dirty = ((Number) obj3).intValue();
        Composer skipper;
        // When the caller has not settled the padding bits, changed(innerPadding) adds 4 or 2.
        // With flags 16 and unchanged padding this gives 18, and 18 & 19 is 18, so the body is
        // skipped if the composer allows it. With changed padding it gives 20, and 20 & 19 is 16,
        // so the list is redrawn.
        if (((($dirty & 6) == 0 ? $dirty | (composer.changed(innerPadding) ? 4 : 2) : $dirty) & 19) == 18
                && (skipper = composer).getSkipping()) {
            skipper.skipToGroupEnd();
        } else {
            // The padding is applied before d0_2.c, and the test tag lets UI tests find the list
            // node.
            androidx.compose.ui.Modifier modifier = TestTagKt.testTag(androidx.compose.foundation.layout.k_2.m(androidx.compose.ui.Modifier.Companion, innerPadding).then(d0_2.c), "main_screen_myday");
            DpPaddingValues contentPadding = new DpPaddingValues(16, 12, 16, 12);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = androidx.compose.foundation.layout.j.g(12);
            Composer impl = composer;
            composer.startReplaceGroup(-1224400529);
            // The non-short-circuit | runs every changed call, and each call also stores its
            // argument for the next comparison; with || the inputs after the first change would
            // not be stored.
            boolean dirty0 = impl.changed(this.adLoader) | impl.changed(this.stepState) | impl.changed(this.dependencies) | impl.changed(this.marker) | impl.changed(this.adPolicy) | impl.changed(this.rewardState) | impl.changed(this.adState);
            Object value = impl.rememberedValue();
            // Rebuild the list content only when one of the inputs changed.
            if (dirty0 || value == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                androidx.navigation.compose.MyDayLazyItems callback = new androidx.navigation.compose.MyDayLazyItems(this.adLoader, this.adPolicy, this.rewardState, this.adState, this.stepState, this.dependencies, this.marker, 1);
                impl.updateRememberedValue(callback);
                value = callback;
            }
            Callback lambda = (Callback) value;
            impl.endReplaceGroup();
            androidx.compose.foundation.lazy.LazyListCalls.LazyColumn(modifier, null, contentPadding, arrangement, null, null, false, null, lambda, composer, 24576, 490);
        }
        return Unit.INSTANCE;
    }
}
