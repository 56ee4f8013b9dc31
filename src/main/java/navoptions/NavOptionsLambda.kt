/*
 * Sets single-top launching on navigation options.
 */
package navoptions

import androidx.navigation.NavOptionsBuilder

/**
 * The options of a navigation to one of the initial popups' dialogs (kinds 6 to 11, one per
 * dialog) or, kind 1, to the sleep screen from the after-alarm summary's sleep card: each is
 * opened single-top, so a screen already on top is not stacked again.
 */
class NavOptionsLambda(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // Every kind gets this same setting, and nothing else on the builder is changed.
        builder.launchSingleTop = true
    }
}
