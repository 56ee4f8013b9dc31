/*
 * One class serves as both AndroidView callbacks, chosen by kind. Kind 5 wires the card held in
 * target and returns it. Any other kind treats its argument as that card and fills it from the
 * Dream held in target. showContent links the two: the factory's listeners flip it, and the update
 * shows the content views while it is true and the interpretation views while it is false.
 */
package viewhost

import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.MutableState
import com.syrorel.shakeit.R
import dream.model.Dream

/**
 * The dream card's AndroidView callbacks (ContentLayouts.AndroidViewHost), the way the dream result
 * screen's card works: kind 5 is the factory, which hands back the inflated card [target] with a tap
 * on it or its texts flipping [showContent]; kind 6 is the update, which shows the dream [target]'s
 * interpretation, or its content while [showContent] is set. Its type parameters are the view
 * callback's argument and result, fixed by the AndroidView slot it fills.
 */
class ViewHostCallback<P, R>(
    private val kind: Int,
    private val target: Any?,
    private val showContent: MutableState<Boolean>,
) : (P) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: P): R = (if (kind == 5) createView() else update(p as View)) as R

    private fun createView(): View {
        val card = target as View
        val onFlip = View.OnClickListener { showContent.value = !showContent.value }
        // Both texts scroll and share the flip listener, so a tap on either one flips the card
        // just as a tap on the card body does.
        for (id in intArrayOf(R.id.interpretationTextView, R.id.dreamContentTextView)) {
            val text = card.findViewById<TextView>(id)!!
            text.movementMethod = ScrollingMovementMethod()
            text.setOnClickListener(onFlip)
        }
        card.setOnClickListener(onFlip)
        return card
    }

    private fun update(view: View) {
        val dream = target as Dream?
        val showing = showContent.value
        val interpretation = view.findViewById<TextView>(R.id.interpretationTextView)!!
        val content = view.findViewById<TextView>(R.id.dreamContentTextView)!!
        view.findViewById<View>(R.id.topImageView)!!.visibility = if (showing) View.GONE else View.VISIBLE
        interpretation.visibility = if (showing) View.GONE else View.VISIBLE
        view.findViewById<View>(R.id.dreamContentImageView)!!.visibility = if (showing) View.VISIBLE else View.GONE
        content.visibility = if (showing) View.VISIBLE else View.GONE
        // A blank or null interpretation leaves the old text in place. The content side always
        // writes, so a null dream empties it.
        if (showing) {
            content.text = dream?.content
        } else if (!dream?.interpretation.isNullOrBlank()) {
            interpretation.text = dream?.interpretation
        }
    }
}
