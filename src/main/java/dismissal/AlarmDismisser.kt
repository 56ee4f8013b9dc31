/*
 * Holds a navigation controller beside a kind tag and a d_2 holder; close pops the controller's
 * back stack.
 */
package dismissal

import androidx.navigation.NavController
import com.google.firebase.crashlytics.internal.settings.d_2

/**
 * The navigator of the alarm list and the after-alarm screens (the root graph builder names it
 * MainNavigator and hands it to the alarm list graph): built once by the app's navigator from the
 * shared controller, with kind telling the two apart and navHolder the pair of that controller and
 * the screens' dialog-result navigator (app.ui.DialogResultHandler).
 */
class AlarmDismisser(
    @JvmField val kind: Int,
    @JvmField val controller: NavController,
    @JvmField val navHolder: d_2,
) {
    /** Closes the screen it navigates for (the after-alarm summary's close and card clicks). */
    fun close() {
        // popBackStack returns false when nothing can be popped; the result is ignored, so close
        // on an empty stack does nothing.
        controller.popBackStack()
    }
}
