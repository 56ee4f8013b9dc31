/*
 * A click callback that writes a Boolean chosen by kind into a shared state.
 */
package statetoggles

import androidx.compose.runtime.MutableState

/** Sets a remembered yes/no answer: kind 12 (the confirm button) sets it to true, kind 13 (the dismiss button) to false. */
class StateToggle(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Only kind 12 gives true; 13 and every other kind give false.
        state.value = kind == 12
    }
}
