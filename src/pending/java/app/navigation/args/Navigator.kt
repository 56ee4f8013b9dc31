/*
 * This base navigator moves back-stack entries for destinations of type D through an attached
 * NavigatorState. Until a state is set, reading state throws IllegalStateException, so navigate
 * and popBackStack work only after attachment. navigate transforms each entry and pushes the ones
 * that pass the filter. popBackStack walks down from the top to find the target and then pops from
 * the entry it reached.
 */
package app.navigation.args

import app.navigation.NavBackStackEntry
import app.navigation.NavDestination
import app.navigation.NavOptions
import app.navigation.NavigatorState

import transforms.NavigateTransform

public abstract class Navigator<D : NavDestination> {
    internal var _state: NavigatorState? = null
    internal var isAttached: Boolean = false

    public val state: NavigatorState
        get() = _state ?: throw IllegalStateException(
            "You cannot access the Navigator's state until the Navigator is attached"
        )

    public abstract fun createDestination(): D

    public open fun resolveDestination(destination: D): D = destination

    public open fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?
    ) {
        // The sequence is lazy, so each entry is mapped, filtered and pushed before the next one
        // is mapped; entries the filter removes are never pushed.
        entries.asSequence()
            .map(NavigateTransform(this, navOptions))
            .filterNot(io.ktor.http.c_2(27))
            .forEach { entry ->
                state.push(entry)
            }
    }

    public open fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        // The back stack is read once as a snapshot, and the check throws IllegalStateException
        // when popUpTo is not in it.
        val backStack = state.backStack.value
        check(backStack.contains(popUpTo)) {
            "popBackStack was called with $popUpTo which does not exist in back stack $backStack"
        }
        // Starting the iterator at size makes previous() walk from the top down; for a stack A, B,
        // C with popUpTo B it visits C, then B, and stops.
        val iterator = backStack.listIterator(backStack.size)
        var previous: NavBackStackEntry? = null
        // If a subclass returns false, the walk ends early and the entry visited last is popped
        // instead; if it returns false at once, nothing is popped.
        while (shouldContinuePop()) {
            previous = iterator.previous()
            if (previous == popUpTo) {
                // Found the first entry up.
                break
            }
        }
        previous?.let {
            state.pop(it, savedState)
        }
    }

    public open fun shouldContinuePop(): Boolean = true
}
