/*
 * Installs BackPressedCallback on a bare ComponentActivity and presses back twice. While the
 * callback is enabled, it takes the press and the activity keeps running. Once the callback is
 * disabled, the dispatcher falls back to the activity's default back handling, which finishes the
 * activity.
 */
package com.syrorel.shakeit.v7.presentation.dreamloading

import androidx.activity.ComponentActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The back handler the dream-loading and mission screens install: back does nothing while it is enabled. */
@RunWith(RobolectricTestRunner::class)
class BackPressedCallbackTest {

    @Test
    fun backIsSwallowedWhileEnabledAndFinishesOnceDisabled() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val callback = BackPressedCallback(true, 1)
        activity.onBackPressedDispatcher.addCallback(activity, callback)

        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)

        callback.isEnabled = false
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
