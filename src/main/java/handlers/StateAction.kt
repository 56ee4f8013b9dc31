/*
 * Reads value afresh on each call, so inside a composition the read is tracked and a later write
 * can recompose.
 */
package handlers

import androidx.compose.runtime.MutableState
import functions.UnitAction

/** Reads the state's current value (the optimizer's merged lambda; kind 4 is the only one the callers make). */
class StateAction(private val state: MutableState<Any?>, private val kind: Int) : UnitAction {
    override fun invoke(): Any? = state.value
}
