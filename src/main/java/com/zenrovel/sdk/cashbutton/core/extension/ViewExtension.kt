/*
 * Small View helpers: visibility switches, a debounced click listener, and compound-drawable
 * setting in which 0 means no drawable on that side.
 */
package com.zenrovel.sdk.cashbutton.core.extension

import android.os.SystemClock
import android.view.View
import android.widget.TextView

/** Shows the view, or takes it out of the layout (GONE). */
fun toVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

@JvmName("toVisibleOf")
fun View.toVisible(visible: Boolean) = toVisible(this, visible)

/** Shows the view, or hides it while it keeps its place (INVISIBLE). */
fun View.toInVisible(isGone: Boolean) {
    visibility = if (isGone) View.VISIBLE else View.INVISIBLE
}

/** A click listener that ignores clicks within [interval] ms of the last one it took. */
fun View.setOnClickWithDebounce(interval: Long = 600L, action: (View) -> Unit) {
    // Each call of this function gets its own last-click time, captured by the listener below.
    // Ignored clicks leave it unchanged, so the window counts from the last accepted click.
    var last = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        // With interval 600, clicks at 1000, 1300 and 1700 ms run, skip, run: 300 ms is too soon,
        // 700 ms is not.
        if (now - last >= interval) {
            last = now
            action(view)
        }
    }
}

fun TextView.compoundDrawablesWithIntrinsicBounds(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
}
