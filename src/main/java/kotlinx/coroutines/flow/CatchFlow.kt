package kotlinx.coroutines.flow

/**
 * The optimizer's name for the flow that `catch` builds: [upstream]'s values, with [action] run on
 * its failure. Java can't name `catch`, so its callers construct this class.
 */
class CatchFlow<T>(
    upstream: Flow<T>,
    action: suspend FlowCollector<T>.(Throwable) -> Unit,
) : Flow<T> by upstream.catch(action)
