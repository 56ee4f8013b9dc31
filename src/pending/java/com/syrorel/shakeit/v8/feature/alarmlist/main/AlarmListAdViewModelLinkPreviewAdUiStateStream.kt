/*
 * Reads a language through d_2, fetches content for it with the use case, and emits w_2 built from
 * the result's four fields. A null result or any thrown error emits u_2.a instead.
 */
package com.syrorel.shakeit.v8.feature.alarmlist.main

import c0.d_2
import com.syrorel.shakeit.v8.domain.content.usecase.GetAlarmListContentUseCase
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<b_2?>.emitLinkPreviewAdUiState(getAlarmListContentUseCase: GetAlarmListContentUseCase) {
    try {
        val c = d_2.a.e().c()
        val language = c.a.getLanguage()
        val result = getAlarmListContentUseCase(language)
        if (result != null) {
            emit(w_2(result.a, result.b, result.c, result.d))
        } else {
            emit(u_2.a)
        }
    } catch (e: Throwable) {
        emit(u_2.a)
    }
}
