/*
 * Shows a snackbar for a pending reward amount, then clears the amount so the message appears
 * once.
 */
package com.syrorel.shakeit.v8.feature.myday

import android.app.Activity
import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.syrorel.shakeit.R
import java.text.NumberFormat

suspend fun showRewardTakenSnackbar(
    activity: Activity?,
    rewardTaken: MutableState<Int?>,
    snackbarHostState: SnackbarHostState,
) {
    rewardTaken.value?.let {
        (activity as Context?)?.let {
            val message = it.getString(R.string.take_reward_free_success_message, NumberFormat.getInstance().format(rewardTaken.value))
            snackbarHostState.showSnackbar(message)
            // Runs only after showSnackbar returns; if the coroutine is cancelled while the
            // snackbar is up, the amount stays set.
            rewardTaken.value = null
        }
    }
}
