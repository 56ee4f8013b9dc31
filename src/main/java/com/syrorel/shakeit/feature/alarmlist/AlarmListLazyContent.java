/*
 * Fills the alarm list's LazyColumn with items in a fixed order, from eight state snapshots
 * captured when the lambda is built. Ad items come first, then the next-alarm row and the
 * morning-call card, then either one card per alarm or a loading layout. AlarmListScreen remembers
 * one instance and rebuilds it whenever any of these inputs changes, so invoke reads only the
 * captured fields. Item callbacks reach the rest of the screen through the shared components
 * object.
 */
package com.syrorel.shakeit.feature.alarmlist;

import androidx.compose.foundation.layout.IndexedComposableLambda;
import androidx.compose.foundation.layout.IndexedScopeContentLambda;

import com.syrorel.shakeit.core.admob.NativeAdOption;
import com.syrorel.shakeit.core.admob.NativeAdSome;
import com.syrorel.shakeit.core.adrop.AdropOption;
import com.syrorel.shakeit.core.adrop.AdropSome;
import com.syrorel.shakeit.feature.alarmlist.presentation.AdState;
import com.syrorel.shakeit.feature.alarmlist.presentation.AdStatus;
import com.syrorel.shakeit.feature.alarmlist.presentation.AdStatusLoaded;
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmCardUiState;
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmDetailSuccess;
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmSaveInitialState;
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListSuccess;
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListUiAction;
import com.syrorel.shakeit.feature.alarmlist.presentation.AlarmListUiModel;
import com.syrorel.shakeit.feature.alarmlist.presentation.LoadedAdState;
import com.syrorel.shakeit.feature.alarmlist.presentation.RemainingTime;
import com.syrorel.shakeit.feature.alarmlist.presentation.RemainingTimeResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlarmListLazyContent implements Function1 {
    public final NativeAdOption adState;
    public final AdropOption adropState;
    public final AlarmListComponents components;
    public final AlarmListUiModel alarmsState;
    public final AdStatus linkPreviewState;
    public final AlarmListUiAction morningCallState;
    public final RemainingTime nextAlarmState;
    public final AdState rewardState;

    public AlarmListLazyContent(final NativeAdOption adState, final AdropOption adropState, final AlarmListComponents components, final AlarmListUiModel alarmsState, final AdStatus linkPreviewState, final AlarmListUiAction morningCallState, final RemainingTime nextAlarmState, final AdState rewardState) {
        this.adState = adState;
        this.adropState = adropState;
        this.components = components;
        this.alarmsState = alarmsState;
        this.linkPreviewState = linkPreviewState;
        this.morningCallState = morningCallState;
        this.nextAlarmState = nextAlarmState;
        this.rewardState = rewardState;
    }

    /**
     * Each optional item is added only when its state converts to a present value; asSome,
     * asResult and asLoaded give null otherwise, and the item is then skipped.
     */
    @Override
    public final Object invoke(final Object scopeArg) {
        androidx.compose.foundation.lazy.LazyListScope listScope = (androidx.compose.foundation.lazy.LazyListScope) scopeArg;
        // In the LazyListScope.item calls the second argument is the key and the third the content
        // type; the last integer marks defaulted arguments, so 3 means neither key nor content
        // type is given and 1 means only the key is defaulted.
        final NativeAdSome adSome = adState.asSome();
        if (adSome != null) {
            androidx.compose.foundation.lazy.LazyListItemCalls.item(listScope, null, null,
                    androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-755296706, true, new AdBannerLambda(adSome, 0)), 3);
        }
        final AdropSome adropSome = adropState.asSome();
        if (adropSome != null) {
            androidx.compose.foundation.lazy.LazyListItemCalls.item(listScope, null, null,
                    androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(709615797, true, new IndexedScopeContentLambda(adropSome, 4)), 3);
        }
        final RemainingTimeResult result = nextAlarmState.asResult();
        if (result != null) {
            // Named content types let the list reuse compositions between items of the same kind,
            // for example between alarm cards.
            androidx.compose.foundation.lazy.LazyListItemCalls.item(listScope, null, "NextAlarmUi",
                    androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(379168310, true, new IndexedComposableLambda(result, 6)), 1);
        }
        // The morning-call card appears only for the AlarmDetailSuccess case; any other
        // morningCallState adds nothing here.
        if (morningCallState instanceof AlarmDetailSuccess) {
            androidx.compose.foundation.lazy.LazyListItemCalls.item(listScope, null, "MorningCallCardUi",
                    androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1956058036, true, new ComposeContentLambda(0, morningCallState, components)), 1);
        }
        // An empty alarm list adds no cards and so no link preview or reward item either, since
        // those follow the first card.
        if (alarmsState instanceof AlarmListSuccess) {
            int alarmsIndex = 0;
            for (final AlarmCardUiState alarm : ((AlarmListSuccess) alarmsState).getList()) {
                // Each alarm gets its own ComposeContentLambda built with 1 and that alarm's
                // state, and all of them share one content type.
                androidx.compose.foundation.lazy.LazyListItemCalls.item(listScope, null, "AlarmCardUi",
                        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(122520126, true, new ComposeContentLambda(1, alarm, components)), 1);
                // Link preview and reward items follow the first alarm card only
                if (alarmsIndex++ == 0) {
                    // Example: with three alarms and both extras loaded the order is card 1, link
                    // preview, reward, card 2, card 3.
                    final AdStatusLoaded adStatusLoaded = linkPreviewState.asLoaded();
                    if (adStatusLoaded != null) {
                        androidx.compose.foundation.lazy.LazyListItemCalls.item(listScope, null, "LinkPreviewUi",
                                androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1234635866, true, new ComposeContentLambda(2, adStatusLoaded, components)), 1);
                    }
                    final LoadedAdState loadedAdState = rewardState.asLoaded();
                    if (loadedAdState != null) {
                        androidx.compose.foundation.lazy.LazyListItemCalls.item(listScope, null, "RewardUi",
                                androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1217999011, true, new RewardLambda(loadedAdState, components, 0)), 1);
                    }
                }
            }
        } else if (alarmsState instanceof AlarmSaveInitialState) {
            // The loading state shows two placeholder cards of different heights under one content
            // type, a link preview item built from components alone rather than from a loaded
            // status, and a reward item if one has loaded.
            androidx.compose.foundation.lazy.LazyListItemCalls.item(listScope, null, "AlarmCardUiLoading", AlarmListComposables.loadingCardLambda, 1);
            androidx.compose.foundation.lazy.LazyListItemCalls.item(listScope, null, "AlarmCardUiLoading", AlarmListComposables.secondLoadingCardLambda, 1);
            androidx.compose.foundation.lazy.LazyListItemCalls.item(listScope, null, "LinkPreviewUi",
                    androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-876287644, true, new IndexedScopeContentLambda(components, 5)), 1);
            // RewardLambda gets variant 1 here and 0 in the loaded list; its two variants draw the
            // same content.
            final LoadedAdState ad = rewardState.asLoaded();
            if (ad != null) {
                androidx.compose.foundation.lazy.LazyListItemCalls.item(listScope, null, "RewardUi",
                        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-441772743, true, new RewardLambda(ad, components, 1)), 1);
            }
        }
        // Any other alarmsState adds nothing past the morning-call card.
        return Unit.INSTANCE;
    }
}
