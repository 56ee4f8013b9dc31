/*
 * emit forwards each value to downstream and suspends until downstream's emit returns, with no
 * filtering or buffering.
 */
package kotlinx.coroutines.flow

/**
 * The collector SourceFlow falls back to for a kind it has no mapper for (the optimizer moved it
 * into this package): every value is passed on unchanged.
 */
class PassThroughCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}
