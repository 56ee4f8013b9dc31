/*
 * Finishes the given activity only when the confirmation result is true.
 */
package com.syrorel.shakeit.feature.alarmlist

import android.app.Activity
import dismissal.AlarmDismisser
import dismissal.AlarmDismisser as Navigator

// 성공 여부에 따라 액티비티를 조건부로 종료함
internal fun finishOnConfirm(
    navigator: Navigator,
    activity: Activity,
    confirmed: Boolean?
) {
    // Null and false both leave the activity running.
    if (confirmed == true) {
        (navigator as AlarmDismisser).navHolder
        activity.finish()
    }
}
