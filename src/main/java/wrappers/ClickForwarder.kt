/*
 * Each invoke runs action exactly once and returns Unit.
 */
package wrappers

/** A click handler that forwards to the given action (the optimizer's merged lambda; kind 6 is the only one the callers make). */
class ClickForwarder(private val kind: Int, private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
