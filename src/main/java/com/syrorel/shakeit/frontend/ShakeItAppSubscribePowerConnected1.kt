/*
 * Watches the power connection state and asks the runtime to refresh inactive candidates whenever
 * power is connected, logging any error instead of rethrowing it.
 */
package com.syrorel.shakeit.frontend

import com.syrorel.shakeit.v7.system.receiver.getPowerConnectedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import logging.AdErrorLogger

class ShakeItAppSubscribePowerConnected1(private val app: ShakeItApp) {
    suspend operator fun invoke(appScope: CoroutineScope) {
        try {
            // collectLatest cancels a refresh still running when a newer power value arrives, and
            // a false value does nothing.
            app.getPowerConnectedFlow().collectLatest { isConnected ->
                if (isConnected) {
                    app.refreshInactiveCandidatesUseCase.runtime.refreshInactive()
                }
            }
        } catch (e: Throwable) {
            AdErrorLogger.errorThrowable(e)
        }
    }
}
