package com.syrorel.shakeit.v8.feature.editalarm.main

import android.net.Uri
import com.syrorel.shakeit.v8.domain.alarm.usecase.GetAlarmToneUseCase
import kotlinx.coroutines.flow.FlowCollector

class ToneUriCollector(
    val upstream: FlowCollector<Any?>,
    val toneUseCase: GetAlarmToneUseCase
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Resolves the tone for the emitted URI and forwards the result downstream
        val uriStr = (value as Uri).toString()
        // The use case is called once per emitted URI and suspends this emit until it returns; a
        // null or non-Uri value fails the cast first.
        val event = toneUseCase(uriStr)
        upstream.emit(event)
    }
}
