package app.ui

import androidx.compose.runtime.currentComposer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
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

/** A permission dialog's result reaches the screen that opened it, once, and the dialog closes. */
@RunWith(RobolectricTestRunner::class)
class DialogResultHandlerTest {
    @Navigator.Name("screen")
    private class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    private class Host : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun closingTheOverlayDialogHandsItsResultToTheCaller() {
        val host = Host().apply { registry.currentState = Lifecycle.State.RESUMED }
        val nav = NavHostController(ApplicationProvider.getApplicationContext())
        nav.setLifecycleOwner(host)
        nav.setViewModelStore(ViewModelStore())
        nav.navigatorProvider.addNavigator(ScreenNavigator())
        nav.graph = nav.createGraph(startDestination = "alarm_list") {
            addDestination(ScreenNavigator().createDestination().apply { route = "alarm_list" })
            addDestination(ScreenNavigator().createDestination().apply { route = "overlay_permission" })
        }
        val handler = DialogResultHandler(nav, 0)
        val received = mutableListOf<Any?>()
        val onResult = DialogContent { _, result, _ -> received += result; Unit }
        val screen = ComposeScreens.show { handler.overlayPermissionDialog(onResult, currentComposer, 0) }

        nav.navigate("overlay_permission")
        DismissHandler(handler, 0).invoke(null)
        screen.idle()

        assertEquals("alarm_list", nav.currentDestination?.route)
        assertEquals(listOf<Any?>(UnitResult), received)
    }
}
