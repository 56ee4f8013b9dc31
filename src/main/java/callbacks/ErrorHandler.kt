/*
 * Turns an error from a reactive stream into a log entry; the kind picks which failure is meant,
 * and a kind without a branch does nothing with the error.
 */
package callbacks

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * The error consumers that the optimizer merged into one class, chosen by [kind]. Kind 18: the
 * chat's link preview for one message row ([target] is its view holder) could not be worked out;
 * the failure is logged and the row keeps its attachment area hidden.
 */
class ErrorHandler(val target: Any, val kind: Int) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        when (kind) {
            // The throwable goes to the warning log with the holder's description, so the stack
            // trace is kept with the row it belongs to.
            18 -> Timber.w(t, "Chat message preview failed for %s", target)
        }
    }
}
