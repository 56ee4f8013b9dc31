/*
 * Waits until the given wall-clock time, then emits one signal on triggerFlow.
 */
package com.syrorel.shakeit.v7.data.repository

import kotlinx.coroutines.delay

internal suspend fun InventoryRepositoryImpl.triggerAfter(untilMillis: Long) {
    val delay = untilMillis - System.currentTimeMillis()
    // A time already past gives a zero or negative delay, which returns at once.
    delay(delay)
    triggerFlow.emit(Unit)
}
