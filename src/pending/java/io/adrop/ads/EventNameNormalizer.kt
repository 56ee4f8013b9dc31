package io.adrop.ads

import core.AdEventInfo
import events.EventTarget

/**
 * Normalizes the event's txId (lowercase, underscores removed), then always fails
 * with a NullPointerException.
 */
internal class EventNameNormalizer(
    private val holder: EventTarget,
) {
    operator fun invoke(t: AdEventInfo?) {
        dispatch(t)
    }

    fun dispatch(t: AdEventInfo?) {
        val txId = t?.txId
        if (txId != null) {
            // The normalized value is discarded, so this has no effect on the throw below.
            txId.lowercase().replace("_", "")
        }
        // Reached on every path, including a null event or txId.
        throw NullPointerException()
    }

    companion object {
        fun dispatchTo(holder: EventTarget, t: AdEventInfo?) {
            // Throws regardless of holder or event.
            throw NullPointerException()
        }
    }
}
