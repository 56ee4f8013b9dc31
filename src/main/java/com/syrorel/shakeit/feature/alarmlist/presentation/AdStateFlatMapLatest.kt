/*
 * Chooses the ad status flow for one ad load state and forwards everything it emits to the
 * receiving collector.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation

import com.syrorel.shakeit.core.admob.AdIdSuccess
import com.syrorel.shakeit.core.admob.AdLoadState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import com.syrorel.shakeit.v8.domain.content.usecase.GetAlarmListContentUseCase

internal suspend fun FlowCollector<AdStatus>.adStateFlatMapLatest(
    adState: AdLoadState,
    getAlarmListContentUseCase: GetAlarmListContentUseCase,
) {
    // A loaded AdMob id yields a single NoAdStatus, so no link preview is shown. Any other state
    // runs the link-preview lookup inside a cold flow, only when emitAll collects it.
    emitAll(
        when (adState) {
            is AdIdSuccess -> flowOf(NoAdStatus.INSTANCE)
            else -> flow { linkPreviewAdUiStateStream(getAlarmListContentUseCase) }
        },
    )
}
