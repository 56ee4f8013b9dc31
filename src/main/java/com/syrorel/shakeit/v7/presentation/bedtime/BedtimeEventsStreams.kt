/*
 * Both members ignore their receiver and go to the streams reached through the BedtimeEvents name,
 * so every caller shares one event flow and one result stream.
 */
package com.syrorel.shakeit.v7.presentation.bedtime

import kotlinx.coroutines.flow.SharedFlow

/** The bedtime screen's events, read through the shared [BedtimeEvents.instance]. */
val BedtimeEvents.bedtimeEventsFlow: SharedFlow<Any?>
    get() = BedtimeEvents.bedtimeEventsFlow

/** Sends [value] to everyone waiting for the bedtime's result (the screen and its view model). */
suspend fun BedtimeEvents.emitToResultEvents(value: Any?) {
    BedtimeEvents.resultEvents.emit(value)
}
