package io.adrop.ads

import ad.banner.RequestCallback

/**
 * The scope parameter is held but never read by invoke.
 */
class SafeSuspendInvoker(private val block: suspend () -> Unit, private val scope: RequestCallback) {
    suspend operator fun invoke() {
        try {
            block()
        } catch (e: Throwable) {
            // Any failure of the block surfaces as a NullPointerException.
            throw NullPointerException()
        }
    }
}
