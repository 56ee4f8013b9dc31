/*
 * Each invoke passes onSubmit the same view fixed at construction.
 */
package viewsubmit

import android.view.View

/**
 * The submit row's click handler (kind 2: ContentLayouts.Section): hands the hosted view to
 * onSubmit, so the caller works on the view the screen shows.
 */
class SubmitCallback(private val kind: Int, private val onSubmit: (View) -> Unit, private val view: View) : () -> Unit {
    override fun invoke() {
        onSubmit(view)
    }
}
