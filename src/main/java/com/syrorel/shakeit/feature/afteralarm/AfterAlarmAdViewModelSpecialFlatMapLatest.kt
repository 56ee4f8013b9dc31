package com.syrorel.shakeit.feature.afteralarm

import com.syrorel.shakeit.data.ad.repository.AdRepositoryImpl
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

// Follows the repository's flow only while no value is set; otherwise emits a single null.
@OptIn(ExperimentalCoroutinesApi::class)
internal suspend inline fun AfterAlarmAdViewModel.flatMapLatestAdUnitId(collector: FlowCollector<String?>, value: String?) {
    // emitAll suspends until the chosen flow completes; a non-null value yields exactly one null,
    // then completes.
    collector.emitAll(
        if (value == null) (adRepository as AdRepositoryImpl).getAfterAlarmNativeAdUnitIdFlow()
        else flowOf(null)
    )
}
