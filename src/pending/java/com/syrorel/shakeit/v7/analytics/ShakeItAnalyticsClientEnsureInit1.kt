package com.syrorel.shakeit.v7.analytics

import kotlinx.coroutines.flow.q

private class ShakeItAnalyticsClientEnsureInit1(
    private val client: ShakeItAnalyticsClient,
    private val action: () -> Unit,
) {
    suspend fun execute() {
        // The action runs only after the flow yields. Any failure from waiting or from the action
        // goes to u9.c_2.a.d and is not rethrown.
        try {
            // Waits for the first value of the flow before running the action.
            client.dataFlow.q()
            action()
        } catch (e: Throwable) {
            u9.c_2.a.d(e)
        }
    }
}
