/*
 * Immutable snapshot of five permission and setting flags for the initial popup, compared, hashed
 * and printed by value over all five flags.
 */
package com.syrorel.shakeit.v8.feature.initialpopup;

public final class PermissionPopupState {
    public final boolean canDrawOverlay;
    public final boolean canScheduleExactAlarm;
    public final boolean canUseFullScreenIntent;
    public final boolean isAlarmFireChannelEnabled;
    public final boolean isIgnoringBatteryOptimizations;

    /**
     * Arguments come in a different order than the fields are declared: exact alarm, battery
     * optimization, full-screen intent, overlay, channel. Swapping two booleans still compiles but
     * stores the wrong flags.
     */
    public PermissionPopupState(boolean canScheduleExactAlarm, boolean isIgnoringBatteryOptimizations, boolean canUseFullScreenIntent, boolean canDrawOverlay, boolean isAlarmFireChannelEnabled) {
        this.canScheduleExactAlarm = canScheduleExactAlarm;
        this.isIgnoringBatteryOptimizations = isIgnoringBatteryOptimizations;
        this.canUseFullScreenIntent = canUseFullScreenIntent;
        this.canDrawOverlay = canDrawOverlay;
        this.isAlarmFireChannelEnabled = isAlarmFireChannelEnabled;
    }

    @Override
    public final String toString() {
        // Lists the flags in constructor order, the same order the hash folds them in.
        return "PermissionPopupState(canScheduleExactAlarm=" + this.canScheduleExactAlarm + ", isIgnoringBatteryOptimizations=" + this.isIgnoringBatteryOptimizations + ", canUseFullScreenIntent=" + this.canUseFullScreenIntent + ", canDrawOverlay=" + this.canDrawOverlay + ", isAlarmFireChannelEnabled=" + this.isAlarmFireChannelEnabled + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PermissionPopupState)) return false;
        PermissionPopupState state = (PermissionPopupState) other;
        return this.canScheduleExactAlarm == state.canScheduleExactAlarm &&
               this.isIgnoringBatteryOptimizations == state.isIgnoringBatteryOptimizations &&
               this.canUseFullScreenIntent == state.canUseFullScreenIntent &&
               this.canDrawOverlay == state.canDrawOverlay &&
               this.isAlarmFireChannelEnabled == state.isAlarmFireChannelEnabled;
    }

    @Override
    public final int hashCode() {
        // Folds the flags in constructor order as ((((a*31+b)*31+c)*31+d)*31+e) with
        // Boolean.hashCode, which is 1231 for true and 1237 for false; all false gives 1180475285.
        return Boolean.hashCode(this.isAlarmFireChannelEnabled) +
               ((Boolean.hashCode(this.canDrawOverlay) +
                ((Boolean.hashCode(this.canUseFullScreenIntent) +
                 ((Boolean.hashCode(this.isIgnoringBatteryOptimizations) +
                   (Boolean.hashCode(this.canScheduleExactAlarm) * 31)) * 31)) * 31)) * 31);
    }
}
