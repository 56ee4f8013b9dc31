/*
 * Shows a snackbar for a pending reward quantity, then clears the quantity so the same reward is
 * not announced twice.
 */
package com.syrorel.shakeit.feature.alarmlist

import android.app.Activity
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import java.text.NumberFormat

// 보상 수령 시 스낵바로 피드백 제공
internal suspend fun showRewardSnackbar(
    snackbarHostState: SnackbarHostState,
    activity: Activity,
    rewardTaken: MutableState<Int?>
) {
    rewardTaken.value?.let {
        snackbarHostState.showSnackbar(
            activity.getString(
                2131952250,
                NumberFormat.getInstance().format(it)
            )
        )
        // Cleared only after showSnackbar returns, since that suspend call waits until the
        // snackbar is dismissed.
        rewardTaken.value = null
    }
}
