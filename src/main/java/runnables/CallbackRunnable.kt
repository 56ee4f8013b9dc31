/*
 * Wraps one onTypefaceRetrieved call so that it can run wherever the Runnable is executed.
 */
package runnables

import android.graphics.Typeface
import androidx.core.provider.FontsContractCompat

/** Hands the retrieved typeface to the requester's callback. */
class CallbackRunnable(
    private val kind: Int,
    private val callback: FontsContractCompat.FontRequestCallback,
    private val typeface: Typeface?,
) : Runnable {
    override fun run() {
        // Passes the stored typeface as it is, null included.
        callback.onTypefaceRetrieved(typeface)
    }
}
