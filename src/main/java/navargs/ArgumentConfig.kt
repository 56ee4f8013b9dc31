/*
 * Applies per-kind settings to a navigation argument builder.
 */
package navargs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * The settings of a route's navigation argument, by kind, as the graph builder passes them to
 * navArgument: kind 12 is a Boolean argument (the notification popup's can_request_by_system,
 * which its route always carries).
 */
class ArgumentConfig(private val kind: Int) : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        // Only kind 12 is handled, which makes the argument a Boolean. Any other kind throws
        // IllegalArgumentException when invoked.
        when (kind) {
            12 -> builder.type = NavType.BoolType
            else -> throw IllegalArgumentException("no argument settings of kind $kind")
        }
    }
}
