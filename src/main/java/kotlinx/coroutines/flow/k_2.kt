package kotlinx.coroutines.flow

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.CoroutineContext

/** The optimizer's name for flow operators that the alarm list calls directly. */
object k_2 {
    /** flowOn, with the context first; the element type is the caller's (the flow may be a raw Java one). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> t(context: CoroutineContext, flow: Flow<*>): Flow<T> = (flow as Flow<T>).flowOn(context)

    /** The check emitAll makes before collecting: fails if the collecting coroutine was cancelled. */
    @JvmStatic
    suspend fun o(collector: FlowCollector<*>) = currentCoroutineContext().ensureActive()
}
