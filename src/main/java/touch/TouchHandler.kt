/*
 * For kind 1, a touch on the view finds the activity's focused view and passes its window token to
 * hideSoftInputFromWindow with flags 0. When nothing has focus, no call is made. Every event of a
 * gesture runs this path. Any kind other than 1 does nothing before false is returned.
 */
package touch

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * The touch listeners that the optimizer merged into one class, chosen by [kind]. Kind 1: the chat
 * screen's message list, where a touch hides the soft keyboard ([target] is the chat activity);
 * the touch is not consumed, so the list still scrolls.
 */
class TouchHandler(val target: Any, val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (kind) {
            1 -> {
                val activity = target as Activity
                val focus = activity.currentFocus
                if (focus != null) {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(focus.windowToken, 0)
                }
            }
        }
        return false
    }
}
