package com.syrorel.shakeit.v7.data.repository

import com.syrorel.shakeit.v7.data.model.ReminderInfo

/**
 * Keeps [info] (to be armed) only when reminder notifications are [enabled];
 * otherwise yields `null` (nothing to schedule).
 */
internal fun filterReminderInfo(info: ReminderInfo?, enabled: Boolean): ReminderInfo? =
    info.takeIf { enabled }
