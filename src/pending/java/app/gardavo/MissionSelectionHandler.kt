/*
 * Packs several unrelated callbacks into one function class. kind picks the branch, first and
 * second are captured values cast to that branch's types, and val1 is the call argument. The
 * branches fill a lazy list, toggle a state, settle a popup layout task, return a navigation
 * result, delegate a header step, and bind or refresh an expandable text view.
 */
package app.gardavo

import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import click.StateClickListener
import com.syrorel.shakeit.v8.feature.editalarm.selectmission.MissionListItem
import com.syrorel.shakeit.v8.feature.editalarm.selectmission.SelectMissionActions
import com.syrorel.shakeit.v8.feature.editalarm.selectmission.SelectGardaVoState
import com.torrovan.core.navigation.setResult
import content.TextContent
import graph.ContainerNode
import graph.Node
import graph.NodeHolder
import graph.PopupLayoutTask
import graph.childrenOf
import graph.resolveLayout
import io.ktor.http.HeaderValueParam
import io.ktor.http.auth.HeaderValueEncoding
import io.ktor.http.auth.HttpAuthHeader
import tos.TosDialogState

/**
 * A mismatch between kind and the actual types fails with ClassCastException at call time. Generic
 * arguments of State casts are not checked.
 */
@Suppress("UNCHECKED_CAST")
class MissionSelectionHandler(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : (Any?) -> Any? {

    override fun invoke(val1: Any?): Any? {
        // Kinds 0 to 5 are matched explicitly; every other value, including negatives, runs the
        // text-refresh branch.
        return when (kind) {
            0 -> {
                val uiState = first as SelectGardaVoState
                val actions = second as SelectMissionActions
                val scope = val1 as LazyListScope
                // Adds one lazy item per mission in list order, all sharing one content type so
                // Compose can reuse their slots.
                for (item in uiState.missions) {
                    scope.item(contentType = "missionItem") {
                        MissionListItem(item, actions)
                    }
                }
                Unit
            }
            1 -> {
                val checked = first as MutableState<Boolean>
                val onCheckedChange = second as State<((Boolean) -> Unit)?>
                // The flip happens before the callback, so the callback receives the new value; a
                // null callback leaves only the toggle.
                checked.value = !checked.value
                onCheckedChange.value?.invoke(checked.value)
                Unit
            }
            2 -> {
                val node = first as Node
                val host = (second as NodeHolder).host
                val task = val1 as PopupLayoutTask
                // The origin is reset to 0,0 before any check, so even the early return below
                // leaves the bounds moved.
                val bounds = task.bounds
                bounds.x = 0
                bounds.y = 0
                if (node is ContainerNode) {
                    // Nothing more to do when the current target is already one of the children
                    for (child in childrenOf(node)) {
                        // If the host's current target is one of the children, the task is left as
                        // it is apart from its origin.
                        if (child == host.currentNode()?.target) {
                            return Unit
                        }
                    }
                    // Otherwise the task takes the host's resolved layout and is marked not dirty
                    // and done.
                    task.update(resolveLayout(host.layoutState()).resolved.value)
                    task.dirty = false
                    task.done = true
                }
                Unit
            }
            3 -> {
                val dialogState = first as TosDialogState
                val agreed = second as State<Boolean>
                // Sends agreed.value, read at the moment this runs, to the previous screen under
                // the "TOS_DIALOG_RESULT" key.
                setResult(dialogState.navController, "TOS_DIALOG_RESULT", agreed.value)
                Unit
            }
            4 -> HttpAuthHeader.Parameterized.a(
                first as HttpAuthHeader.Parameterized,
                second as HeaderValueEncoding,
                val1 as HeaderValueParam
            )
            5 -> {
                val view = first as View
                val expanded = second as MutableState<Boolean>
                val collapsedText = view.findViewById<TextView>(2131362238)
                val expandedText = view.findViewById<TextView>(2131362064)
                // Both text views and the root view share one listener instance, so a tap on any
                // of them reaches the same handler built around expanded.
                val clickListener = StateClickListener(expanded, 13)
                collapsedText.movementMethod = ScrollingMovementMethod()
                collapsedText.setOnClickListener(clickListener)
                expandedText.movementMethod = ScrollingMovementMethod()
                expandedText.setOnClickListener(clickListener)
                view.setOnClickListener(clickListener)
                view
            }
            else -> {
                val textContent = first as TextContent?
                val expanded = second as State<Boolean>
                val view = val1 as View
                val collapsedPart = view.findViewById<View>(2131362549)
                val collapsedText = view.findViewById<TextView>(2131362238)
                val expandedPart = view.findViewById<View>(2131362063)
                val expandedText = view.findViewById<TextView>(2131362064)
                if (expanded.value) {
                    collapsedPart.visibility = View.GONE
                    collapsedText.visibility = View.GONE
                    expandedPart.visibility = View.VISIBLE
                    expandedText.visibility = View.VISIBLE
                    // With a null textContent the detail text is set to null, which a TextView
                    // shows as empty.
                    expandedText.text = textContent?.detail
                } else {
                    collapsedPart.visibility = View.VISIBLE
                    collapsedText.visibility = View.VISIBLE
                    expandedPart.visibility = View.GONE
                    expandedText.visibility = View.GONE
                    val summary = textContent?.summary
                    // A null or blank summary keeps whatever text the collapsed view already had.
                    if (!summary.isNullOrBlank()) {
                        collapsedText.text = textContent?.summary
                    }
                }
                Unit
            }
        }
    }
}
