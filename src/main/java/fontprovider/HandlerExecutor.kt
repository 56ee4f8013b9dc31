/*
 * Posts each command to a Handler.
 */
package fontprovider

import android.os.Handler
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

/** Runs each task on the handler's thread. */
class HandlerExecutor(private val handler: Handler, private val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        // post returns false when the handler's looper is quitting, and that becomes a
        // RejectedExecutionException.
        if (!handler.post(command)) {
            throw RejectedExecutionException("$handler is shutting down")
        }
    }
}
