/*
 * Receives push messages and shows each one as a general notification, using the payload's title
 * and body. The GeneralNotification field is normally injected; onCreate builds it from the app
 * component only when the field is still unset, and it does so before calling super.onCreate.
 */
package com.syrorel.shakeit.v8.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.syrorel.shakeit.frontend.MissionServiceInjector
import com.syrorel.shakeit.util.ResourceBitmapLoader
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import notification.GeneralNotification
import notification.Notifier

@AndroidEntryPoint
class ShakeItFirebaseMessagingService : FirebaseMessagingService() {
    @Inject
    lateinit var generalNotification: GeneralNotification

    override fun onMessageReceived(message: RemoteMessage) {
        generalNotification.show(
            title = message.notification?.title,
            message = message.notification?.body.toString(),
            null,
        )
    }

    override fun onCreate() {
        // What Hilt's generated base does for an @AndroidEntryPoint service: the application
        // graph fills the injected field, once, before the service is created.
        if (!::generalNotification.isInitialized) {
            // The generated component must be a MissionServiceInjector, or this cast throws while
            // the service is being created.
            val component = (ServiceComponentManager(this).generatedComponent() as MissionServiceInjector).appComponent
            // The preferences and utils providers are cast to Notifier and ResourceBitmapLoader; a
            // provider of any other type throws ClassCastException here.
            generalNotification = GeneralNotification(component.context.a, component.appPreferences.get() as Notifier, component.appUtils.get() as ResourceBitmapLoader)
        }
        super.onCreate()
    }
}
