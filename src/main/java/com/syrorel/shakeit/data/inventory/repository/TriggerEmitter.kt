package com.syrorel.shakeit.data.inventory.repository

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 트리거 이벤트 방출 전담 헬퍼
 */
internal class TriggerEmitter(private val flow: MutableSharedFlow<Unit>) {
    suspend operator fun invoke() {
        // emit suspends until the flow's buffer or subscribers can accept the event.
        flow.emit(Unit)
    }
}
