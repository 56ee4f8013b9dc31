/*
 * Gives a test what a NavController needs without an activity: a navigator registered under the
 * name "screen" whose destinations are plain NavDestinations, and a lifecycle owner that is
 * already resumed.
 */
package testutil

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavDestination
import androidx.navigation.Navigator

/** A navigator of plain destinations, for the routes of a test's own nav graph. */
@Navigator.Name("screen")
class ScreenNavigator : Navigator<NavDestination>() {
    override fun createDestination() = NavDestination(this)
}

/** A lifecycle owner that stays resumed: the host of a test's nav controller. */
class Host : LifecycleOwner {
    /**
     * Set to RESUMED at construction, so a controller sees a resumed host from the first call.
     */
    val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    override val lifecycle: Lifecycle get() = registry
}
