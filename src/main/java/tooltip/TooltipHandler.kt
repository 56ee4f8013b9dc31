/*
 * Construction replaces anchor's long-click and hover listeners with this handler. A long click
 * shows the text as a short toast and is consumed. A hover enter schedules a show after the
 * long-press timeout, and a hover exit drops that schedule and hides the toast. Every handler
 * shares the companion's pending and active slots: showing one hides the previously active one,
 * and making one pending removes the earlier one's queued runnable. All of these paths run on the
 * main thread, where view callbacks and posted runnables are delivered.
 */
package tooltip

import android.view.MotionEvent
import android.view.View
import android.widget.Toast

/**
 * The tooltip of a view before API 26 (TooltipCompatHandler's job): a long click shows the text,
 * hovering shows it after the long-press timeout, leaving hides it. One handler is pending (its
 * hover show scheduled) and one is active (shown) at a time.
 */
class TooltipHandler(val anchor: View, private val text: CharSequence?) : View.OnLongClickListener, View.OnHoverListener {
    private var toast: Toast? = null
    /**
     * Kept as a single instance so that removeCallbacks finds the same runnable that postDelayed
     * queued.
     */
    private val showRunnable = Runnable { show() }

    init {
        anchor.setOnLongClickListener(this)
        anchor.setOnHoverListener(this)
    }

    override fun onLongClick(v: View): Boolean {
        show()
        return true
    }

    override fun onHover(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_HOVER_ENTER -> {
                setPendingHandler(this)
            }
            MotionEvent.ACTION_HOVER_EXIT -> {
                if (pendingHandler === this) setPendingHandler(null)
                hide()
            }
        }
        return false
    }

    fun show() {
        if (pendingHandler === this) setPendingHandler(null)
        activeHandler?.takeIf { it !== this }?.hide()
        activeHandler = this
        toast?.cancel()
        toast = Toast.makeText(anchor.context, text, Toast.LENGTH_SHORT).also { it.show() }
    }

    fun hide() {
        if (activeHandler === this) activeHandler = null
        toast?.cancel()
        toast = null
    }

    companion object {
        private var pending: TooltipHandler? = null

        /** The handler whose hover show is scheduled. */
        val pendingHandler: TooltipHandler? get() = pending

        /** The handler whose tooltip is shown. */
        var activeHandler: TooltipHandler? = null
            private set

        /** Makes handler the pending one: the previous one's scheduled show is cancelled. */
        @JvmStatic
        fun setPendingHandler(handler: TooltipHandler?) {
            pending?.let { it.anchor.removeCallbacks(it.showRunnable) }
            pending = handler
            handler?.let { it.anchor.postDelayed(it.showRunnable, android.view.ViewConfiguration.getLongPressTimeout().toLong()) }
        }
    }
}
