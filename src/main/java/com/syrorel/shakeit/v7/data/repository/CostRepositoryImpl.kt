/*
 * Reads the costs of dream interpretation and of emergency alarm dismissal from remote config,
 * narrowing each stored Long to Int with toInt, which keeps only the low 32 bits.
 */
package com.syrorel.shakeit.v7.data.repository

import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryDependencies
import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey

class CostRepositoryImpl(
    private val remoteConfigRepository: RemoteConfigRepositoryDependencies,
) {
    suspend fun getDreamInterpretationCost(): Int {
        return remoteConfigRepository.getLong(RemoteConfigKey.COST_DREAM_INTERPRETATION).toInt()
    }

    suspend fun getAlarmEmergencyDismissCost(): Int {
        return remoteConfigRepository.getLong(RemoteConfigKey.COST_ALARM_EMERGENCY_DISMISS).toInt()
    }
}
