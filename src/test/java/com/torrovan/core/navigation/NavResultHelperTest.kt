package com.torrovan.core.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A dialog's result goes back to the screen under it, and the dialog closes. */
@RunWith(RobolectricTestRunner::class)
class NavResultHelperTest {
    @Navigator.Name("screen")
    private class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    private class Host : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun theResultIsLeftForThePreviousScreenAndTheDialogIsPopped() {
        val host = Host().apply { registry.currentState = Lifecycle.State.RESUMED }
        val nav = NavHostController(ApplicationProvider.getApplicationContext())
        nav.setLifecycleOwner(host)
        nav.setViewModelStore(ViewModelStore())
        nav.navigatorProvider.addNavigator(ScreenNavigator())
        nav.graph = nav.createGraph(startDestination = "edit_alarm") {
            addDestination(ScreenNavigator().createDestination().apply { route = "edit_alarm" })
            addDestination(ScreenNavigator().createDestination().apply { route = "delete_confirm" })
        }
        nav.navigate("delete_confirm")

        NavResultHelper.setResult(nav, "delete_confirm_dialog_result", true)

        assertEquals("edit_alarm", nav.currentDestination?.route)
        assertEquals(true, nav.currentBackStackEntry!!.savedStateHandle.get<Boolean>("delete_confirm_dialog_result"))
    }
}
