/*
 * Drives a ViewVisibilityTracker through layout, pre-draw and detach callbacks by hand and records
 * what its listener hears. The tracker is taken from the PreDrawRegistry that attached it, and the
 * main looper is idled after each step so anything the UiThreadExecutor queued there runs before
 * the next change.
 */
package ad.banner

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewVisibilityTrackerTest {

    @Test
    fun aShownViewReportsAttachedAHiddenOneDetachedAndADetachedTrackerNothing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = FrameLayout(activity)
        activity.setContentView(view)
        // Idling here lets the content view finish attaching before any tracker exists.
        shadowOf(Looper.getMainLooper()).idle()
        val events = mutableListOf<String>()
        val registry = PreDrawRegistry(UiThreadExecutor(Handler(Looper.getMainLooper())))
        registry.attach(view, object : ViewVisibilityListener {
            override fun onAttached() { events += "attached" }
            override fun onDetached() { events += "detached" }
        })
        val tracker = registry.viewTrackers[view] as ViewVisibilityTracker

        tracker.onGlobalLayout()
        shadowOf(Looper.getMainLooper()).idle()
        view.visibility = View.GONE
        tracker.onPreDraw()
        shadowOf(Looper.getMainLooper()).idle()
        tracker.detach()
        tracker.onGlobalLayout()
        shadowOf(Looper.getMainLooper()).idle()

        // distinct() lets a repeated callback count once, while checking that attached came first;
        // the last event must still be detached, so the layout pass after detach() added no new
        // attached.
        assertEquals(listOf("attached", "detached"), events.distinct())
        assertEquals("detached", events.last())
    }
}
