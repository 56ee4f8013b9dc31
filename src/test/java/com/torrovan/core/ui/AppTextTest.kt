/*
 * Shows the shared top bar in a plain ComponentActivity and checks it through the Compose
 * semantics tree. The test gets to that tree by walking the window's views for the
 * ViewRootForTest. It then searches the nodes for the title text, and for a clickable node whose
 * click action it invokes. The counter in the icon's callback shows the click reached the action.
 */
package com.torrovan.core.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's top bar: it shows its title, and its action icon runs the action's click. */
@RunWith(RobolectricTestRunner::class)
class AppTextTest {

    @Test
    fun topBarShowsTitleAndRunsItsAction() {
        var clicks = 0
        val action = TopAppBarIconInfo(android.R.drawable.ic_menu_add) { clicks++ }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // Only the title and the action icon are given; the other slots are passed as null.
            AppText.ScaffoldTopBar(null, null, null, "Alarms", null, action, currentComposer, 0, 7)
        }
        shadowOf(Looper.getMainLooper()).idle()

        // The unmerged tree keeps every node separate, so the title and the icon's click action
        // can be found on their own nodes.
        val root = findRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        assertNotNull(find(root) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Alarms" } })
        // The first node with a click action in depth-first order is taken as the action icon,
        // because the bar has no other clickable node.
        find(root) { it.config.contains(SemanticsActions.OnClick) }!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, clicks)
    }

    /**
     * Searches depth-first in pre-order and returns the first match, or null when no node matches.
     */
    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? {
        if (match(node)) return node
        for (child in node.children) find(child, match)?.let { return it }
        return null
    }

    /**
     * Walks the view hierarchy depth-first and returns the first view that is a ViewRootForTest,
     * or null when there is none.
     */
    private fun findRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }
}
