/*
 * Turns each emitted step count into a notification built and posted through the service, with a
 * delay before the first one only.
 */
package com.syrorel.shakeit.v7.presentation.step

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class StepCounterNotifier(
    private val service: StepCounterService
) : FlowCollector<Int?> {

    private var index = 0

    override suspend fun emit(value: Int?) {
        // After Int.MAX_VALUE emissions, index wraps to a negative number and the check below
        // throws.
        val currentIndex = index++
        if (currentIndex < 0) {
            throw ArithmeticException("Index overflow has happened")
        }

        // 첫 값은 1초 지연 후 알림에 반영
        if (currentIndex == 0) {
            delay(1000)
        }

        val notificationPoster = service.notificationPoster

        // A null count is shown as 0.
        val notification = service.buildNotification(value ?: 0)

        // Every emission posts under the same fixed ID.
        notificationPoster.show(NOTIFICATION_ID, notification)
    }

    companion object {
        private const val NOTIFICATION_ID = -1005
    }
}
