/*
 * Holds the step screen's user actions as StepViewModel extensions. Each is launched in the view
 * model's scope, so the caller returns at once. Two of them push into shared flows the view model
 * holds: a null into the taken-quantity requests, and a Unit into the step-count triggers. The
 * step toggle reads the permission flow's first value before it may prompt.
 */
package com.syrorel.shakeit.v7.presentation.step

import android.Manifest
import android.os.Build
import androidx.activity.ComponentActivity
import com.syrorel.shakeit.domain.reward.model.RewardCategory
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The ticket-taken notice is closed: the taken quantity goes back to none. */
fun StepViewModel.clearTicketTakenQuantity() {
    scope().launch {
        // The cast assumes the flow really is a MutableSharedFlow; any other flow throws
        // ClassCastException here.
        @Suppress("UNCHECKED_CAST")
        (stepOnRequests as MutableSharedFlow<Int?>).emit(null)
    }
}

/**
 * Turns step counting on or off. Turning off asks nothing; turning on from Android 10 asks for the
 * activity-recognition permission unless it is granted, and stores the answer, so a denial stores
 * off.
 */
fun StepViewModel.performSetStepOn(on: Boolean, activity: ComponentActivity) {
    scope().launch {
        // Trace: on false gives false with no prompt. On true at API 29 or above, a granted flag
        // gives true, otherwise the request's result. Below API 29 the permission is not asked at
        // run time, so the result is true.
        val confirmedOn = when {
            !on -> false
            // first() waits for the flag's first value; null is not equal to true, so it leads to
            // the request.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
                activityRecognitionGranted.first() == true ||
                    timeUtil.requestPermission(activity, Manifest.permission.ACTIVITY_RECOGNITION)
            else -> true
        }
        stepCounter.setActivation(confirmedOn)
    }
}

/** Takes a step mission's reward, then reloads the missions so it reads as taken. */
fun StepViewModel.performTakeReward(category: RewardCategory) {
    scope().launch {
        // The take finishes before the trigger fires, so the reload already sees the reward as
        // taken.
        rewardRepository.takeReward(category)
        @Suppress("UNCHECKED_CAST")
        (stepCountTriggers as MutableSharedFlow<Unit>).emit(Unit)
    }
}
