/*
 * A read-only view of a stream owned by MissionSignals; the property fetches the stream on every
 * read and casts it without checking the element type.
 */
package com.syrorel.shakeit.v7.presentation.mission

import kotlinx.coroutines.flow.SharedFlow

/**
 * The mission screens' event bus, which BaseMissionActivity listens on: MissionSignals' first
 * stream (process-wide, no replay; only MissionSignals can emit), so an event posted while no
 * mission screen listens is dropped.
 */
object MissionEventBus {
    @Suppress("UNCHECKED_CAST")
    val events: SharedFlow<Any?>
        get() = MissionSignals.getSignalAFlow() as SharedFlow<Any?>
}
