/*
 * Wraps the home-button protect toggle as a launchable coroutine body, keeping the requested
 * switch value until it runs.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine that the editor's home-button protect switch launches (Kotlin's lambda class,
 * under the name the action listener uses): it waits for the overlay permission, then switches.
 */
class `EditAlarmViewModel$performSetHomeButtonProtectSwitchOn$1`(
    private val viewModel: EditAlarmViewModel,
    private val toBe: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope goes unused; the call suspends for as long as performSetHomeButtonProtectSwitchOn
     * does.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        performSetHomeButtonProtectSwitchOn(viewModel, toBe)
    }
}
