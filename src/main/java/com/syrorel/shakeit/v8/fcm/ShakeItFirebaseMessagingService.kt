package com.syrorel.shakeit.v8.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import notification.GeneralNotification

@AndroidEntryPoint
class ShakeItFirebaseMessagingService : FirebaseMessagingService() {
    @Inject
    lateinit var generalNotification: GeneralNotification

    override fun onMessageReceived(message: RemoteMessage) {
        // A message without a notification part still shows one, with a null title and the text
        // "null" as its body.
        generalNotification.show(
            title = message.notification?.title,
            message = message.notification?.body.toString(),
            null,
        )
    }

    override fun onCreate() {
        super.onCreate()
    }
}
