/*
 * Turns each native ad unit id from the view model's upstream into exactly one AdLoadState, and
 * nothing after it.
 */
package com.syrorel.shakeit.v8.feature.myday

import com.syrorel.shakeit.core.admob.AdIdEmpty
import com.syrorel.shakeit.core.admob.AdIdSuccess
import com.syrorel.shakeit.core.admob.AdLoadState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

// The block of MyDayAdViewModel's flatMapLatest over the native ad unit id: a missing id is no ad,
// any other id is the ad to load.
internal suspend fun MyDayAdViewModel.previewAdFlatMapLatest(collector: FlowCollector<AdLoadState>, adUnitId: String?) {
    // Example: null emits AdIdEmpty, and an id such as "abc" emits AdIdSuccess("abc"); emitAll
    // returns once that single value is sent.
    collector.emitAll(flowOf(if (adUnitId == null) AdIdEmpty else AdIdSuccess(adUnitId)))
}
