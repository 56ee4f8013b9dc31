/*
 * Stores whether the morning-call tip has been checked as a boolean flag in a preferences
 * DataStore. The flow maps each store snapshot to that flag, uses the key's default value when it
 * is unset, and runs upstream work on the converted dispatcher. The setter only ever writes true,
 * so nothing in this class clears the flag.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import storage.PreferenceKeys

class TipRepositoryImpl(
    private val preferenceStore: PreferenceKeys,
    private val scope: CoroutineScope,
    ioDispatcher: kotlinx.coroutines.scheduling.b_2,
) : TipRepository {
    private val dispatcher =
        dispatch.DispatcherUtils.toDispatcher(
            ioDispatcher)

    override fun getMorningCallTipCheckedFlow(): Flow<Boolean> =
        preferenceStore.tipDataStore.data.map {
            it[PreferenceKeys.TipKeys.morningCallTipChecked.key]
                ?: PreferenceKeys.TipKeys.morningCallTipChecked.defaultValue
        }.flowOn(dispatcher)

    override suspend fun setMorningCallTipChecked() {
        // The edit runs in the injected scope's context rather than in the caller's.
        withContext(scope.coroutineContext) {
            preferenceStore.tipDataStore.edit {
                it[PreferenceKeys.TipKeys.morningCallTipChecked.key] = true
            }
        }
    }
}
