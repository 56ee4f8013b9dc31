/*
 * Checks that BroadcastFaultHandler drops a CannotDeliverBroadcastException, thrown alone or as
 * the cause of another exception, and passes every other throwable to the handler it wraps.
 */
package com.syrorel.shakeit.frontend

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's uncaught-exception handler swallows failed broadcast deliveries and passes on the rest. */
@RunWith(RobolectricTestRunner::class)
class BroadcastFaultHandlerTest {
    /**
     * Declared here so the test can throw one; it is a plain RuntimeException with a fixed
     * message.
     */
    class CannotDeliverBroadcastException : RuntimeException("can't deliver broadcast")

    @Test
    fun absorbsBroadcastDeliveryFaultsOnly() {
        val passedOn = mutableListOf<Throwable>()
        val handler = BroadcastFaultHandler { _, e -> passedOn += e }
        val worker = Thread()

        handler.uncaughtException(worker, CannotDeliverBroadcastException())
        /**
         * Wrapped as the cause of another exception it is still swallowed, so the handler looks
         * beyond the top-level exception.
         */
        handler.uncaughtException(worker, IllegalStateException("wrapped", CannotDeliverBroadcastException()))
        assertTrue(passedOn.isEmpty())

        val other = IllegalStateException("other")
        handler.uncaughtException(worker, other)
        assertEquals(listOf<Throwable>(other), passedOn)
    }
}
