/*
 * Sets up a NavHostController with a test navigator and two routes, then renders
 * DialogResultHandler's overlay permission dialog with a collecting callback. Navigating to the
 * overlay route and dismissing it should pop back to alarm_list and deliver one UnitResult.
 */
package app.ui

import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavHostController
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import com.syrorel.shakeit.v7.compose.ComposeScreens
import com.syrorel.shakeit.v8.feature.initialpopup.navigation.UnitResult
import functions.DialogContent
import handlers.DismissHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.Host
import testutil.ScreenNavigator

/** A permission dialog's result reaches the screen that opened it, once, and the dialog closes. */
@RunWith(RobolectricTestRunner::class)
class DialogResultHandlerTest {
    @Test
    fun closingTheOverlayDialogHandsItsResultToTheCaller() {
        val host = Host()
        val nav = NavHostController(ApplicationProvider.getApplicationContext())
        // The lifecycle owner and ViewModelStore have to be set before the graph is assigned and
        // before any navigation.
        nav.setLifecycleOwner(host)
        nav.setViewModelStore(ViewModelStore())
        // Registering ScreenNavigator lets the destinations it creates below be resolved by the
        // controller.
        nav.navigatorProvider.addNavigator(ScreenNavigator())
        nav.graph = nav.createGraph(startDestination = "alarm_list") {
            addDestination(ScreenNavigator().createDestination().apply { route = "alarm_list" })
            addDestination(ScreenNavigator().createDestination().apply { route = "overlay_permission" })
        }
        val handler = DialogResultHandler(nav, 0)
        val received = mutableListOf<Any?>()
        // Every result handed to the callback is recorded, so a duplicate delivery would show up
        // as a second item.
        val onResult = DialogContent { _, result, _ -> received += result; Unit }
        val screen = ComposeScreens.show { handler.overlayPermissionDialog(onResult, currentComposer, 0) }

        nav.navigate("overlay_permission")
        // Dismissing goes through DismissHandler, the same path a user's close takes, rather than
        // popping the back stack directly.
        DismissHandler(handler, 0).invoke(null)
        // Idling lets the composition react to the back-stack change before the checks.
        screen.idle()

        assertEquals("alarm_list", nav.currentDestination?.route)
        // Exactly one UnitResult has to arrive; an empty list or a repeat fails.
        assertEquals(listOf<Any?>(UnitResult), received)
    }
}
