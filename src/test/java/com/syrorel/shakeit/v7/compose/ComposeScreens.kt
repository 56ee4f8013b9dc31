package com.syrorel.shakeit.v7.compose

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.syrorel.shakeit.v7.compose.theme.ShakeItTheme
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Shows a v7 screen in the app theme in a plain activity under Robolectric, and taps its texts. */
class ComposeScreens private constructor(val activity: ComponentActivity) {

    /** Sends pending state changes and runs the main looper past the next frames, so they recompose. */
    fun idle() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The screen's windows, the dialogs and sheets shown over it first (the latest on top). */
    private val roots: List<SemanticsNode>
        get() = (ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().map { it.window!!.decorView } + activity.window.decorView)
            .mapNotNull { findComposeRoot(it)?.semanticsOwner?.unmergedRootSemanticsNode }

    fun allTexts(): List<List<String>> = roots.map { r -> val out = mutableListOf<String>(); fun walk(n: SemanticsNode) { out += textOf(n); out += n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().map { "cd:" + it }; n.children.forEach { walk(it) } }; walk(r); out }

    fun boundsDump(): List<String> = roots.map { r -> val out = StringBuilder(); fun walk(n: SemanticsNode) { val t = textOf(n); if (t.isNotEmpty()) out.append(t.toString() + n.boundsInRoot + ";"); n.children.forEach { walk(it) } }; walk(r); out.toString() }

    /** Whether [text] shows in the screen or in a dialog over it. */
    fun hasText(text: String): Boolean = roots.any { find(it) { node -> textOf(node).contains(text) } != null }

    /** Runs the click of the node whose text is [text] in the dialog window shown last. */
    fun clickInDialog(text: String) {
        val dialogRoot = findComposeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        var node: SemanticsNode? = find(dialogRoot) { textOf(it).contains(text) } ?: error("no text $text in the dialog")
        while (node != null && !node.config.contains(SemanticsActions.OnClick)) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Runs the click of the nearest clickable node holding the node whose text is [text] (in the top window showing it). */
    fun click(text: String) {
        clickTarget(text)!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Runs the click of the nearest clickable node holding the image described as [description] (in the top window showing it). */
    fun clickDescription(description: String) {
        var node: SemanticsNode? = roots.firstNotNullOfOrNull { find(it) { node -> description in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
            ?: error("no image $description")
        while (node != null && !node.config.contains(SemanticsActions.OnClick)) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Runs the click of the node tagged [tag] (a switch or button with no text of its own). */
    fun clickTag(tag: String) {
        roots.firstNotNullOf { find(it) { node -> node.config.getOrNull(SemanticsProperties.TestTag) == tag } }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Whether the text sits in something that can be clicked now (present and not disabled). */
    fun isClickable(text: String): Boolean =
        clickTarget(text)?.config?.contains(SemanticsProperties.Disabled) == false

    private fun clickTarget(text: String): SemanticsNode? {
        var node: SemanticsNode? = roots.firstNotNullOfOrNull { find(it) { node -> textOf(node).contains(text) } } ?: error("no text $text")
        while (node != null && !node.config.contains(SemanticsActions.OnClick)) node = node.parent
        return node
    }

    private fun textOf(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? {
        if (match(node)) return node
        for (child in node.children) find(child, match)?.let { return it }
        return null
    }

    private fun findComposeRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findComposeRoot(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    companion object {
        /** [activityClass]: an activity the app's graph injects, for screens whose view models the graph builds. */
        fun show(activityClass: Class<out ComponentActivity> = ComponentActivity::class.java, content: @Composable () -> Unit): ComposeScreens {
            resetUiDispatcher()
            val activity = Robolectric.buildActivity(activityClass).setup().get()
            activity.setContent { ShakeItTheme { content() } }
            return ComposeScreens(activity).also { it.idle() }
        }

        /** Starts [activityClass] with [intent] as Android does, showing the content it sets itself. */
        fun start(activityClass: Class<out ComponentActivity>, intent: Intent? = null): ComposeScreens {
            resetUiDispatcher()
            return ComposeScreens(Robolectric.buildActivity(activityClass, intent).setup().get()).also { it.idle() }
        }

        /**
         * Robolectric clears the main looper's queue after each test, and with it any dispatch that
         * Compose's shared main-thread dispatcher had posted; its "already posted" flags would then
         * keep it from posting again, and nothing recomposes. Clear them before a new screen.
         */
        private fun resetUiDispatcher() {
            val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
            for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
                AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(dispatcher, false)
            }
        }
    }
}
