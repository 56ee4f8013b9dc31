package com.torrovan.core.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        resetUiDispatcher()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            DialogX("Overlay", "Allow drawing over apps?", buttons, { message -> events += "closed:$message" }, false)
        }
        idle()

        val dialog = ShadowDialog.getLatestDialog()
        val root = findRoot(dialog.window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        assertEquals(true, find(root) { hasText(it, "Allow drawing over apps?") } != null)
        find(root) { it.config.contains(SemanticsActions.OnClick) && find(it) { n -> hasText(n, "Settings") } != null }!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()

        assertEquals(listOf("settings", "closed:null"), events)
        assertEquals(false, dialog.isShowing)
    }

    private fun idle() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** A looper reset between tests can leave Compose's main-thread dispatcher believing it has posted. */
    private fun resetUiDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
    }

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
