/*
 * All three fields must be set before run, or run throws NullPointerException.
 */
package holders

import android.os.Handler
import androidx.core.util.Consumer
import java.util.concurrent.Callable

/** Runs [callable] where it is executed, then hands its result (null if it threw) to [consumer] on [handler]'s thread. */
class ReplyRunnable : Runnable {
    @JvmField
    var callable: Callable<*>? = null

    @JvmField
    var consumer: Consumer<Any?>? = null

    @JvmField
    var handler: Handler? = null

    override fun run() {
        val result = try {
            callable!!.call()
        } catch (e: Exception) {
            // Errors, unlike Exceptions, escape run uncaught.
            null
        }
        // Copying the field first means the posted lambda uses this consumer even if the field is
        // reassigned before it runs.
        val consumer = consumer!!
        handler!!.post { consumer.accept(result) }
    }
}
