/*
 * Sets the same four fields as the one-touch injector from the activity and app components, then
 * builds a haptic feedback object; a receiver or provided object of another type makes a cast
 * throw ClassCastException.
 */
package com.syrorel.shakeit.v7.presentation.mission.shake

import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient
import com.syrorel.shakeit.core.consent.ConsentDependent
import com.syrorel.shakeit.frontend.MapKeyComponent
import haptic.HapticFeedback
import notification.Notifier

/**
 * Fills the shake mission screen's injected fields from the activity component (frontend's
 * MapKeyComponent), as the other mission screens' injectors do, and its haptic feedback over the
 * application context.
 */
internal fun ShakeMissionListener.injectShakeMissionActivity(activity: ShakeMissionActivity) {
    val component = this as MapKeyComponent
    val appComponent = component.appComponent
    activity.analyticsClient = appComponent.analyticsClientProvider.get() as ShakeItAnalyticsClient
    activity.consentManager = appComponent.consentManager.get() as ConsentDependent
    activity.notificationPoster = appComponent.appPreferences.get() as Notifier
    activity.permissionHelper = component.remoteConfigUseCase()
    // A new HapticFeedback is made on every call, so each activity gets its own.
    activity.hapticFeedback = HapticFeedback(appComponent.context.a)
}
