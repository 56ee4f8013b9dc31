/*
 * Packs five permission flags into a PermissionPopupState in the order they arrive;
 * FlatMapLatestPopups calls it with each combined set of current values.
 */
package com.syrorel.shakeit.v8.feature.initialpopup

internal class PopupPermissionCombiner {
    operator fun invoke(
        canScheduleExactAlarm: Boolean,
        isIgnoringBatteryOptimizations: Boolean,
        canUseFullScreenIntent: Boolean,
        canDrawOverlay: Boolean,
        isAlarmFireChannelEnabled: Boolean
    ) = PermissionPopupState(
        canScheduleExactAlarm,
        isIgnoringBatteryOptimizations,
        canUseFullScreenIntent,
        canDrawOverlay,
        isAlarmFireChannelEnabled
    )
}
