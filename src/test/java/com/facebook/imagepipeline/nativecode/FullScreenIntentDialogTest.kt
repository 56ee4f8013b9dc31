/*
 * Builds the first-run permission dialog in a Compose host and clicks its Allow button through the
 * dialog window's semantics tree. findRoot walks the dialog's decor view depth-first to the first
 * Compose root. find walks that root's unmerged semantics nodes in pre-order. hasText matches a
 * node whose text list holds an exact string. The click's effect only runs once idle() drains
 * pending work, so the check of the started activity must come after it.
 */
package com.facebook.imagepipeline.nativecode

import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import app.ui.DialogResultHandler
import com.syrorel.shakeit.v7.compose.ComposeScreens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The first-run full-screen-intent prompt: its Allow button opens the system's full-screen-intent settings. */
@RunWith(RobolectricTestRunner::class)
class FullScreenIntentDialogTest {
    @Test
    fun allowOpensTheFullScreenIntentSettings() {
        val nav = NavHostController(ApplicationProvider.getApplicationContext())
        val screen = ComposeScreens.show { ComposeUiHelpers.PermissionDialog(DialogResultHandler(nav, 0), currentComposer, 0) }

        val root = findRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        // Picks the first clickable node, in pre-order, that has an "Allow" text node at or below
        // it, so a clickable container of the label counts; the !! makes a missing button fail the
        // test.
        find(root) { it.config.contains(SemanticsActions.OnClick) && find(it) { n -> hasText(n, "Allow") } != null }!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        screen.idle()

        assertEquals(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT, shadowOf(screen.activity).nextStartedActivity.action)
    }

    /**
     * A node may carry several text entries and matches if any equals the string; a node without
     * the Text property counts as having none.
     */
    private fun hasText(node: SemanticsNode, text: String) =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }

    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? {
        if (match(node)) return node
        for (child in node.children) find(child, match)?.let { return it }
        return null
    }

    private fun findRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }
}
