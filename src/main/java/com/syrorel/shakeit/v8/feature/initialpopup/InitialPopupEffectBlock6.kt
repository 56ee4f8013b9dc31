/*
 * Consumes the notification permission popup with the returned granted flag; a null flag means no
 * result yet.
 */
package com.syrorel.shakeit.v8.feature.initialpopup

import popup.NotificationPermission

suspend fun InitialPopupEffectBlock6(pendingNotificationGranted: Boolean?, initialPopupViewModel: InitialPopupViewModel) {
    if (pendingNotificationGranted == null) {
        return
    }
    initialPopupViewModel.performConsumePopup(NotificationPermission(pendingNotificationGranted))
}
