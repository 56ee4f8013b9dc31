/*
 * Writes each value it receives into the given Compose state, so composables reading that state
 * recompose, and returns Unit.
 */
package lambdas

import androidx.compose.runtime.MutableState
import functions.Callback

/** Keeps the value it is given in the state (the optimizer's merged lambda; kind 7 is the only one the callers make). */
class StateCallback(private val state: MutableState<Any?>, private val kind: Int) : Callback {
    override fun invoke(value: Any?): Any? {
        state.value = value
        return Unit
    }
}
