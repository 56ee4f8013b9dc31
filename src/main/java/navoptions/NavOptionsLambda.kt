package navoptions

import androidx.navigation.NavOptionsBuilder

/**
 * The options of a navigation to one of the initial popups' dialogs (kinds 6 to 11, one per
 * dialog): each is opened single-top, so a popup already on top is not stacked again.
 */
class NavOptionsLambda(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}
