/*
 * Starts task in a new coroutine in the executor's scope and returns at once, without waiting for
 * it.
 */
package ad.banner

import kotlinx.coroutines.launch

/** Launches a suspending task in the executor's scope, its failures going to the executor's handler. */
fun BackgroundThreadExecutor.launch(task: suspend () -> Unit) {
    scope.launch(exceptionHandler) { task() }
}
