/*
 * Casts its untyped fields back to a FontRequestCallback and an Executor, wraps the outcome in a
 * runnable and lets the executor run it.
 */
package holders

import fontprovider.FontFailureRunnable
import fontprovider.TypefaceResult
import java.util.concurrent.Executor
import runnables.CallbackRunnable

/** A font requester (kind 3): its callback and the executor on which the callback hears the result. */
class CompositeHolder(@JvmField val kind: Int, @JvmField val callback: Any?, @JvmField val executor: Any?) {
    /** Reports the typeface, or the failure reason, to the callback on its executor. */
    fun onTypefaceResult(result: TypefaceResult) {
        val callback = callback as androidx.core.provider.FontsContractCompat.FontRequestCallback
        // isSuccess picks the branch: success carries the typeface, failure carries result.result.
        val runnable = if (result.isSuccess) CallbackRunnable(1, callback, result.typeface) else FontFailureRunnable(callback, result.result, 0)
        (executor as Executor).execute(runnable)
    }
}
