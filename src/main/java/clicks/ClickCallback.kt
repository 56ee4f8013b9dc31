/*
 * Adapts any no-argument action into a function object that simply runs it when invoked.
 */
package clicks

/**
 * A row's click handler (kind 16: the settings list row of ContentLayouts), remembered per action
 * so the row's clickable stays stable: a click runs the action.
 */
class ClickCallback(private val kind: Int, private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
