/*
 * Carries a failure reason to a font request callback, so the report can run later on another
 * thread, such as a handler's.
 */
package fontprovider

import androidx.core.provider.FontsContractCompat

/** Tells the requester that its font could not be had, with the reason code. */
class FontFailureRunnable(
    private val callback: FontsContractCompat.FontRequestCallback,
    private val reason: Int,
    private val kind: Int,
) : Runnable {
    override fun run() {
        callback.onTypefaceRequestFailed(reason)
    }
}
