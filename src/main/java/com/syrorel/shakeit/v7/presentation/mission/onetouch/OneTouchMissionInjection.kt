/*
 * Takes the receiver as the activity component and reaches its app component, then sets four
 * fields on the activity in turn; any of the casts throws ClassCastException when the component or
 * a provided object is of another type.
 */
package com.syrorel.shakeit.v7.presentation.mission.onetouch

import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient
import com.syrorel.shakeit.core.consent.ConsentDependent
import com.syrorel.shakeit.frontend.MapKeyComponent
import notification.Notifier

/**
 * Fills the one-touch mission screen's injected fields from the activity component (frontend's
 * MapKeyComponent), as the other mission screens' injectors do: analytics, consent, the notifier
 * and the remote-config use case.
 */
internal fun OneTouchMissionListener.injectOneTouchMissionActivity(activity: OneTouchMissionActivity) {
    val component = this as MapKeyComponent
    val appComponent = component.appComponent
    activity.analyticsClient = appComponent.analyticsClientProvider.get() as ShakeItAnalyticsClient
    activity.consentManager = appComponent.consentManager.get() as ConsentDependent
    activity.notificationPoster = appComponent.appPreferences.get() as Notifier
    // Comes from the activity component itself, not from the app component.
    activity.permissionHelper = component.remoteConfigUseCase()
}
