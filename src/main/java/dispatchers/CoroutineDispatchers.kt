/*
 * Wraps a kotlinx dispatcher and forwards both the dispatch decision and the task hand-off to it.
 * The private constructor limits instances to the companion's fields.
 */
package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * The app's shared coroutine dispatchers: [io] for disk and network work, [background] and
 * [default] for CPU work. Each one hands its tasks to the matching kotlinx dispatcher.
 */
class CoroutineDispatchers private constructor(
    private val delegate: CoroutineDispatcher,
) : CoroutineDispatcher() {

    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        delegate.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) =
        delegate.dispatch(context, block)

    companion object {
        @JvmField
        val io = CoroutineDispatchers(Dispatchers.IO)

        @JvmField
        val background = CoroutineDispatchers(Dispatchers.Default)

        // This is not a new dispatcher: default and background are one object, so both use
        // Dispatchers.Default's threads.
        @JvmField
        val default = background
    }
}
