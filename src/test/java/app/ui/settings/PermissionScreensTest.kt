/*
 * Opens the overlay permission dialog over alarm_list and walks the Compose semantics tree inside
 * the dialog's window to check its label and press its Settings button. The press must start the
 * system overlay settings for this package, pop the dialog route and leave UnitResult in the
 * caller's saved state.
 */
package app.ui.settings

import android.content.pm.PermissionInfo
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavHostController
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import app.ui.DialogResultHandler
import com.syrorel.shakeit.v7.compose.ComposeScreens
import com.syrorel.shakeit.v8.feature.initialpopup.navigation.UnitResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testutil.Host
import testutil.ScreenNavigator

/** The overlay permission dialog: its settings button opens the app's overlay settings, and closing reports to the caller. */
@RunWith(RobolectricTestRunner::class)
class PermissionScreensTest {
    @Test
    fun settingsButtonRequestsTheOverlayPermissionAndTheCallerGetsTheResult() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The dialog's label comes from the package manager's PermissionInfo, so registering one
        // gives the text checked below.
        shadowOf(context.packageManager).addPermissionInfo(PermissionInfo().apply {
            name = "android.permission.SYSTEM_ALERT_WINDOW"
            nonLocalizedLabel = "Display over other apps"
        })
        val nav = NavHostController(context)
        nav.setLifecycleOwner(Host())
        nav.setViewModelStore(ViewModelStore())
        nav.navigatorProvider.addNavigator(ScreenNavigator())
        nav.graph = nav.createGraph(startDestination = "alarm_list") {
            addDestination(ScreenNavigator().createDestination().apply { route = "alarm_list" })
            addDestination(ScreenNavigator().createDestination().apply { route = "overlay_permission" })
        }
        // Navigating before rendering puts the dialog route above alarm_list, where the result
        // must later land.
        nav.navigate("overlay_permission")
        val screen = ComposeScreens.show { PermissionScreens.PermissionDialog(DialogResultHandler(nav, 0)) }

        // The dialog draws in its own window, so its semantics are reached through that window
        // rather than through the screen's activity.
        val dialog = ShadowDialog.getLatestDialog()
        val root = findRoot(dialog.window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        assertEquals(true, find(root) { hasText(it, "Display over other apps") } != null)
        // The target is the clickable node with a Settings text somewhere under it. Its OnClick
        // action is invoked directly, the way a tap would trigger it.
        find(root) { it.config.contains(SemanticsActions.OnClick) && find(it) { n -> hasText(n, "Settings") } != null }!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Idling twice lets work queued during the first pass also finish before the checks.
        screen.idle()
        screen.idle()

        val started = shadowOf(screen.activity).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started.action)
        // The intent's data names this app's package, so the settings open on this app's own
        // overlay permission.
        assertEquals("package:" + context.packageName, started.dataString)
        assertEquals("alarm_list", nav.currentDestination?.route)
        // The result is stored under overlay_permission_dialog_result in the savedStateHandle of
        // the entry now on top, which is alarm_list.
        assertEquals(UnitResult, nav.currentBackStackEntry!!.savedStateHandle.get<Any>("overlay_permission_dialog_result"))
    }

    /**
     * Text holds a list of annotated strings, and orEmpty() makes nodes without text simply not
     * match.
     */
    private fun hasText(node: SemanticsNode, text: String) =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }

    /**
     * Searches depth first, parent before children, and returns the first match, or null when none
     * matches.
     */
    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? {
        if (match(node)) return node
        for (child in node.children) find(child, match)?.let { return it }
        return null
    }

    /**
     * Looks through the view tree depth first for the first Compose root, returning null when no
     * ViewRootForTest is found.
     */
    private fun findRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }
}
