/*
 * Sets up a NavHostController by hand with two destinations of a test navigator. It opens the
 * confirmation destination on top of the edit screen, then calls NavResultHelper.setResult. It
 * checks two things: the confirmation entry has been popped, and the result sits in the saved
 * state of the entry now on top.
 */
package com.torrovan.core.navigation

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavHostController
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.Host
import testutil.ScreenNavigator

/** A dialog's result goes back to the screen under it, and the dialog closes. */
@RunWith(RobolectricTestRunner::class)
class NavResultHelperTest {
    @Test
    fun theResultIsLeftForThePreviousScreenAndTheDialogIsPopped() {
        val host = Host()
        val nav = NavHostController(ApplicationProvider.getApplicationContext())
        // A controller needs a lifecycle owner and a view model store, and its navigator must be
        // registered before the graph is set; otherwise the graph cannot be built or entered.
        nav.setLifecycleOwner(host)
        nav.setViewModelStore(ViewModelStore())
        nav.navigatorProvider.addNavigator(ScreenNavigator())
        nav.graph = nav.createGraph(startDestination = "edit_alarm") {
            addDestination(ScreenNavigator().createDestination().apply { route = "edit_alarm" })
            addDestination(ScreenNavigator().createDestination().apply { route = "delete_confirm" })
        }
        // The back stack is now edit_alarm with delete_confirm above it.
        nav.navigate("delete_confirm")

        NavResultHelper.setResult(nav, "delete_confirm_dialog_result", true)

        assertEquals("edit_alarm", nav.currentDestination?.route)
        // Because the pop happened, the current entry is edit_alarm, and the result key is read
        // from that entry's savedStateHandle.
        assertEquals(true, nav.currentBackStackEntry!!.savedStateHandle.get<Boolean>("delete_confirm_dialog_result"))
    }
}
