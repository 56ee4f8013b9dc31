/*
 * Turns a permission snapshot into the ordered list of popups to show. Each missing permission
 * adds its popup, and two stored time-repository values pick the ad or overlay popup. The
 * notification grant shapes the channel popup, and a close item goes last before the removed set
 * is filtered out.
 */
package com.syrorel.shakeit.v8.feature.initialpopup

import android.os.Build
import kotlinx.coroutines.flow.first
import popup.AdUtils
import popup.BatteryPopup
import popup.ChannelPopup
import popup.ClosePopup
import popup.ExactAlarmPopup
import popup.FullScreenPopup
import popup.NotificationPopup
import popup.OverlayPopup
import popup.PopupItem

internal class PopupStateFilter(
    private val viewModel: InitialPopupViewModel,
    private val forcedRemovedPopups: Set<PopupItem>
) {
    suspend operator fun invoke(
        state: PermissionPopupState,
        isInitial: Boolean
    ): List<PopupItem> {
        val list = mutableListOf<PopupItem>()
        if (!state.canScheduleExactAlarm) {
            list.add(ExactAlarmPopup)
        }
        if (!state.isIgnoringBatteryOptimizations) {
            list.add(BatteryPopup)
        }
        if (!state.canUseFullScreenIntent) {
            list.add(FullScreenPopup)
        }
        val timeRepo = viewModel.timeRepository
        // At most one of these two popups is added; the second value is only read when the first is not above the limit.
        val lastAd = timeRepo.getAdPopupValue()
        if (lastAd > 23284L) {
            list.add(AdUtils)
        } else {
            val lastOverlay = timeRepo.getOverlayPopupValue()
            if (lastOverlay > 23284L) {
                list.add(OverlayPopup)
            }
        }
        val (isGrantedNoti, shouldRequestBySystemDialog) =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                true to false
            } else {
                // first() takes a single snapshot of the notification status on each run.
                viewModel.permissionRepository
                    .observePermissionStatus(android.Manifest.permission.POST_NOTIFICATIONS)
                    .first()
                    .let { it.granted to it.shouldRequestBySystemDialog }
            }
        if (!state.isAlarmFireChannelEnabled) {
            // The flag is true only when notifications are not granted and the system dialog may
            // still be requested.
            list.add(ChannelPopup(!isGrantedNoti && shouldRequestBySystemDialog))
        }
        if (!state.canDrawOverlay && !isInitial) {
            list.add(NotificationPopup)
        }
        list.add(ClosePopup)
        // Filtering last keeps the order and can remove ClosePopup too.
        return list.filter { it !in forcedRemovedPopups }
    }
}
