/*
 * Offers a start-up hook that takes a context; its body is empty, so calling it changes no state.
 */
package device

import android.content.Context

/**
 * The Application's start step for devices that need the screen-lock workaround (where
 * `cache.l_2.e()` holds). No file of the tree gives this step a body: the workaround itself runs
 * where each alarm is set (the alarm repository's screen lock), so nothing more is set up here.
 */
object DeviceSetup {
    @JvmStatic
    fun initialize(context: Context) {
    }
}
