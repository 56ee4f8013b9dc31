/*
 * Compose body for the sleep list screen, called with the scaffold padding, the composer and
 * change flags. It tags the area main_screen_sleep and lays out a LazyColumn with 16 dp horizontal
 * and 12 dp vertical content padding and 12 dp between items. The column is filled by an item
 * builder made from the five captured values. The builder is remembered and rebuilt only when a
 * captured value changes.
 */
package com.syrorel.shakeit.v8.feature.sleeplist.main;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.DpPaddingValues;
import androidx.compose.foundation.layout.d0_2;
import androidx.compose.ui.platform.TestTagKt;

import com.syrorel.shakeit.core.admob.BannerAdOption;
import functions.Callback;
import functions.DialogContent;
import kotlin.Unit;

public final class SleepListLazyContent implements DialogContent {

    public final SleepListStateProvider sleepListSource;
    public final SleepListState uiState;
    public final SleepListDependencies dependencies;
    public final BannerAdOption adController;
    public final RewardStatus rewardState;

    public SleepListLazyContent(SleepListStateProvider sleepListSource, SleepListState uiState,
            SleepListDependencies dependencies, BannerAdOption adController, RewardStatus rewardState) {
        this.sleepListSource = sleepListSource;
        this.uiState = uiState;
        this.dependencies = dependencies;
        this.adController = adController;
        this.rewardState = rewardState;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        PaddingValues paddingValues = (PaddingValues) o;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o2;
        int intValue = ((Number) o3).intValue();
        int dirty = intValue;
        // The low two bits record whether the padding changed. When the caller left them unset,
        // the composer is asked, storing 4 for changed or 2 for unchanged.
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(paddingValues) ? 4 : 2;
        }
        // Skip only when the padding is unchanged and the composer allows skipping.
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            androidx.compose.ui.Modifier tag = TestTagKt.testTag(androidx.compose.foundation.layout.k_2
                    .m(androidx.compose.ui.Modifier.Companion, paddingValues).then(d0_2.c), "main_screen_sleep");
            float spacing = 12;
            float horizontalPadding = 16;
            // Start, top, end, bottom order: 16 on the sides, 12 at top and bottom.
            DpPaddingValues paddingValues2 = new DpPaddingValues(horizontalPadding, spacing, horizontalPadding, spacing);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = androidx.compose.foundation.layout.j.g(spacing);
            androidx.compose.runtime.Composer composerImpl = composer;
            // A fixed group key keeps the remembered builder in the same slot on each
            // recomposition. It must be paired with endReplaceGroup below.
            composerImpl.startReplaceGroup(-1224400529);
            // Bitwise OR rather than || so that changed() runs for every value, letting the
            // composer record each one.
            boolean changed = composerImpl.changed(this.sleepListSource) | composerImpl.changed(this.uiState)
                    | composerImpl.changed(this.dependencies) | composerImpl.changed(this.adController)
                    | composerImpl.changed(this.rewardState);
            Object rememberedValue = composerImpl.rememberedValue();
            // Rebuild the list content only when one of the captured values changed.
            if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedValue = new androidx.activity.compose.SleepListLazyItems(this.sleepListSource, this.uiState,
                        this.adController, this.rewardState, this.dependencies, 1);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Callback valuesList = (Callback) rememberedValue;
            composerImpl.endReplaceGroup();
            androidx.compose.foundation.lazy.LazyListCalls.LazyColumn(tag, null, paddingValues2, arrangement, null, null, false, null,
                    valuesList, composerImpl, 24576, 490);
        } else {
            // Nothing relevant changed, so the composer reuses the previous output for this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
