/*
 * Reads the cup volume afresh from each preferences snapshot the upstream emits, so every snapshot
 * yields one emission, repeated even when only other preferences changed.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pb.PreferenceKeys

/**
 * 저장된 한 잔 크기(ml)를 내보내며, 값이 없으면 기본값을 내보냅니다.
 */
internal class DrinkOneCupSizeFlow(private val upstream: Flow<Preferences>) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        upstream.collect { preferences ->
            val unitKey = PreferenceKeys.CupSizeKeys.unitKey
            val valueKey = PreferenceKeys.CupSizeKeys.volumeKey
            // The key and its fallback come from one key object.
            val value = preferences[valueKey.key] ?: valueKey.defaultValue
            collector.emit(value)
        }
    }
}
