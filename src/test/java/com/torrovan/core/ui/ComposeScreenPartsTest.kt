/*
 * Shows the app's dialog through ComposeScreens.show and finds the dialog's window with
 * Robolectric's latest-dialog shadow. It walks that window's views for the ViewRootForTest and
 * searches the semantics tree for the message text and for the clickable node that holds the
 * "Settings" label. After the click, the recorded events must show the button's action followed by
 * a single close callback, and the dialog must no longer be showing.
 */
package com.torrovan.core.ui

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.syrorel.shakeit.v7.compose.ComposeScreens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The app's dialog: a button runs its action, the dialog closes and hands its result to the caller once. */
@RunWith(RobolectricTestRunner::class)
class ComposeScreenPartsTest {

    @Test
    fun dialogButtonRunsItsActionThenReportsTheClose() {
        val events = mutableListOf<String>()
        val buttons = HorizontalModalButtons(
            ButtonLabel("Settings", true) { events += "settings" },
            ButtonLabel("Later", true) { events += "later" },
        )
        val screen = ComposeScreens.show {
            DialogX("Overlay", "Allow drawing over apps?", buttons, { message -> events += "closed:$message" }, false)
        }

        val dialog = ShadowDialog.getLatestDialog()
        val root = findRoot(dialog.window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        assertEquals(true, find(root) { hasText(it, "Allow drawing over apps?") } != null)
        // The clickable node is chosen because its subtree holds the "Settings" text, so the
        // button is found even when its label sits on a child node.
        find(root) { it.config.contains(SemanticsActions.OnClick) && find(it) { n -> hasText(n, "Settings") } != null }!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        screen.idle()
        // Two idle rounds pass before the checks, so the button's action and the closing of the
        // dialog have both run.
        screen.idle()

        // The action comes before the close, and the close reports a null message exactly once.
        assertEquals(listOf("settings", "closed:null"), events)
        assertEquals(false, dialog.isShowing)
    }

    private fun hasText(node: SemanticsNode, text: String) =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }

    /**
     * Depth-first pre-order search that returns the first matching node, or null.
     */
    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? {
        if (match(node)) return node
        for (child in node.children) find(child, match)?.let { return it }
        return null
    }

    /**
     * Returns the first ViewRootForTest found depth-first under the view, or null.
     */
    private fun findRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }
}
