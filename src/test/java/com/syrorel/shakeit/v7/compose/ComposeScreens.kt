/*
 * Hosts Compose content, or an activity that sets its own, under Robolectric and works it through
 * the semantics tree as a user would: finding texts, descriptions and tags, then invoking their
 * click or set-text actions. Every query walks the roots depth first: the compose views of showing
 * dialogs from newest to oldest, then the activity window. A match in a dialog therefore wins over
 * the screen behind it. Each action ends with idle(), so the next query sees the recomposed tree.
 * show and start reset Compose's UI dispatcher before building an activity.
 */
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
import androidx.compose.ui.text.AnnotatedString
import com.syrorel.shakeit.v7.compose.theme.ShakeItTheme
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Shows a v7 screen in the app theme in a plain activity under Robolectric, and taps its texts. */
class ComposeScreens private constructor(val activity: ComponentActivity) {

    /**
     * Sends pending state changes and runs the main looper past the next frames, so they recompose,
     * then measures and lays out what changed (a window that is never drawn here would otherwise
     * leave, e.g., a lazy list's new items unplaced).
     */
    fun idle() {
        // State written outside a composition is announced here; without it, the looper run below
        // would find nothing to recompose.
        Snapshot.sendApplyNotifications()
        // Runs every main-looper task due within the next 100 ms of Robolectric's simulated clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Null when the window holds no compose view, in which case nothing is laid out.
        findComposeRoot(activity.window.decorView)?.measureAndLayoutForTest()
    }

    /** The screen's windows, the dialogs and sheets shown over it first (the latest on top). */
    private val roots: List<SemanticsNode>
        get() = (ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().map { it.window!!.decorView } + activity.window.decorView)
            .mapNotNull { findComposeRoot(it)?.semanticsOwner?.unmergedRootSemanticsNode }

    /** Whether [text] shows in the screen or in a dialog over it. */
    fun hasText(text: String): Boolean = roots.any { find(it) { node -> textOf(node).contains(text) } != null }

    /** Whether an image described as [description] shows in the screen or in a dialog over it. */
    fun hasDescription(description: String): Boolean =
        roots.any { find(it) { node -> description in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } != null }

    /** Runs the click of the node whose text is [text] in the dialog window shown last. */
    fun clickInDialog(text: String) {
        // Takes the most recently shown dialog without checking that it is still showing, and
        // fails if that dialog has no compose view.
        val dialogRoot = findComposeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        var node: SemanticsNode? = find(dialogRoot) { textOf(it).contains(text) } ?: error("no text $text in the dialog")
        // Climbs from the text to the first ancestor with a click action; if none has one, the !!
        // below throws.
        while (node != null && !node.config.contains(SemanticsActions.OnClick)) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Runs the click of the nearest clickable node holding the node whose text is [text] (in the top window showing it). */
    fun click(text: String) {
        // clickTarget fails with an error when the text is absent and returns null when nothing
        // above it is clickable, which the !! turns into an exception.
        clickTarget(text)!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Runs the click of the nearest clickable node holding the image described as [description] (in the top window showing it). */
    fun clickDescription(description: String) {
        // Searches roots in order, so a dialog's image is found before one on the screen behind
        // it.
        val image = roots.firstNotNullOfOrNull { find(it) { node -> description in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
            ?: error("no image $description")
        clickableAncestor(image)!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Runs the click of the first enabled clickable node holding a text that is exactly [text] (a calendar day, say). */
    fun clickExact(text: String) {
        // Keeps only nodes whose whole text list equals [text], so "1" does not match "11", then
        // takes the first whose clickable ancestor is not disabled; first() throws if there is
        // none.
        val target = roots.asSequence().flatMap { all(it) }.filter { textOf(it) == listOf(text) }
            .mapNotNull { clickableAncestor(it) }.first { SemanticsProperties.Disabled !in it.config }
        target.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Runs the click of the topmost clickable node with no text or description in it (an app bar's back arrow). */
    fun clickIconButton() {
        // A node counts as labelled if it or any descendant has text, editable text or a non-empty
        // content description, so a button wrapping only an undescribed icon does not.
        fun labelled(node: SemanticsNode): Boolean = textOf(node).isNotEmpty() || SemanticsProperties.EditableText in node.config ||
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().isNotEmpty() || node.children.any { labelled(it) }
        // Looks only in the first root, the top dialog if one shows, and picks the unlabelled
        // clickable node with the smallest top edge; minBy throws when there is none.
        all(roots.first()).filter { SemanticsActions.OnClick in it.config && !labelled(it) }.minBy { it.boundsInRoot.top }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Whether the last node whose text is exactly [text] is drawn (not clipped away) within its window. */
    fun isOnScreen(text: String): Boolean = roots.any { root ->
        all(root).lastOrNull { textOf(it) == listOf(text) }?.boundsInRoot?.let { !it.isEmpty && it.bottom <= root.size.height } == true
    }

    /** The box, in window pixels, of the first node whose text holds [text]. */
    fun boundsOf(text: String): androidx.compose.ui.geometry.Rect =
        roots.firstNotNullOf { find(it) { node -> textOf(node).any { t -> t.contains(text) } } }.boundsInWindow

    /**
     * A lazy pre-order walk: a node, then each child's subtree in order.
     */
    private fun all(node: SemanticsNode): Sequence<SemanticsNode> = sequence { yield(node); node.children.forEach { yieldAll(all(it)) } }

    /**
     * Returns the node itself when it is clickable, else the nearest clickable ancestor, or null
     * past the root.
     */
    private fun clickableAncestor(start: SemanticsNode): SemanticsNode? {
        var node: SemanticsNode? = start
        while (node != null && !node.config.contains(SemanticsActions.OnClick)) node = node.parent
        return node
    }

    /** Runs the click of the node tagged [tag], or of the nearest clickable node holding it (a switch, a button or a card with no text of its own). */
    fun clickTag(tag: String) {
        // firstNotNullOf throws if no root has the tag; the climb starts at the tagged node
        // itself.
        var node: SemanticsNode? = roots.firstNotNullOf { find(it) { node -> node.config.getOrNull(SemanticsProperties.TestTag) == tag } }
        while (node != null && !node.config.contains(SemanticsActions.OnClick)) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Types [text] into the screen's text field (its set-text action, as the keyboard's input does). */
    fun type(text: String) {
        // Takes the first node in any root that offers SetText, so with several fields the first
        // in tree order receives the text.
        roots.firstNotNullOf { find(it) { node -> node.config.contains(SemanticsActions.SetText) } }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    /** Whether the text sits in something that can be clicked now (present and not disabled). */
    fun isClickable(text: String): Boolean =
        clickTarget(text)?.config?.contains(SemanticsProperties.Disabled) == false

    /**
     * Throws, naming the text, when no node holds it, yet returns null when the node has no
     * clickable ancestor; isClickable reads that null as not clickable.
     */
    private fun clickTarget(text: String): SemanticsNode? {
        var node: SemanticsNode? = roots.firstNotNullOfOrNull { find(it) { node -> textOf(node).contains(text) } } ?: error("no text $text")
        while (node != null && !node.config.contains(SemanticsActions.OnClick)) node = node.parent
        return node
    }

    /**
     * The Text property is a list of AnnotatedString; this gives their plain strings, or an empty
     * list when the node has none.
     */
    private fun textOf(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /**
     * Pre-order search: the node is tested before its children, and the first match in child order
     * is returned.
     */
    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? {
        if (match(node)) return node
        for (child in node.children) find(child, match)?.let { return it }
        return null
    }

    /**
     * Finds the first view implementing ViewRootForTest, the root view Compose installs, searching
     * children depth first.
     */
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
            // Runs before the activity is built, so the dispatcher is free to post the first
            // composition's work.
            resetUiDispatcher()
            val activity = Robolectric.buildActivity(activityClass).setup().get()
            activity.setContent { ShakeItTheme { content() } }
            // The first idle composes and lays out the content before the caller queries it.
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
            // Main is a CoroutineContext; its ContinuationInterceptor element is the
            // AndroidUiDispatcher instance shared by compositions on the main thread.
            val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
            for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
                // Sets private fields by reflection; getDeclaredField throws NoSuchFieldException
                // if Compose has no field by either name.
                AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(dispatcher, false)
            }
        }
    }
}
