/*
 * Checks showRewardTakenSnackbar in two cases. While the reward state holds null, it shows
 * nothing. Once the state holds an amount, it shows one snackbar whose message carries that amount
 * with a thousands separator. It keeps the state until that snackbar is dismissed, then sets it
 * back to null. The Robolectric activity is used only to resolve the expected message string.
 */
package com.syrorel.shakeit.v8.feature.myday

import android.app.Activity
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** My day: a taken free reward is announced once in a snackbar, then cleared. */
@RunWith(RobolectricTestRunner::class)
class ShowRewardTakenSnackbarTest {

    @Test
    fun aTakenRewardIsAnnouncedOnceAndNothingPendingShowsNothing() = runBlocking {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val snackbar = SnackbarHostState()
        val rewardTaken = mutableStateOf<Int?>(null)

        // With nothing pending the call returns without showing anything, so it can run inline.
        showRewardTakenSnackbar(activity, rewardTaken, snackbar)
        assertNull(snackbar.currentSnackbarData)

        rewardTaken.value = 1500
        // Showing a snackbar suspends until it is dismissed, so the call runs in its own
        // coroutine; inline, the test would wait forever.
        val showing = launch { showRewardTakenSnackbar(activity, rewardTaken, snackbar) }
        // yield lets the launched call run until the snackbar is on the host state, so the message
        // check below can see it.
        yield()
        assertEquals(
            activity.getString(com.syrorel.shakeit.R.string.take_reward_free_success_message, "1,500"),
            snackbar.currentSnackbarData?.visuals?.message,
        )
        // Still pending while the snackbar shows; cleared once it is dismissed.
        assertEquals(1500, rewardTaken.value)
        // Dismissing ends the suspended call, and only then is the pending amount cleared.
        snackbar.currentSnackbarData?.dismiss()
        // join waits for the call to return, so the null check below sees the cleared state rather
        // than racing it.
        showing.join()
        assertNull(rewardTaken.value)
    }
}
