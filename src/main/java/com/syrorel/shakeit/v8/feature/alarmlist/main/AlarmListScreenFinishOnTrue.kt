/*
 * Finishes the given activity once the trigger becomes true, while false or null leave it open.
 */
package com.syrorel.shakeit.v8.feature.alarmlist.main

import android.app.Activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
internal fun finishOnTrue(activity: Activity, finishTriggerState: Boolean?) {
    // Keyed on the trigger, so the check reruns on each change.
    LaunchedEffect(finishTriggerState) {
        if (finishTriggerState == true) {
            activity.finish()
        }
    }
}
