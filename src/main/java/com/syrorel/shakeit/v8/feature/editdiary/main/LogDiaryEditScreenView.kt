/*
 * Logs a screen view for the diary edit screen, using the DiaryEdit screen name's value.
 */
package com.syrorel.shakeit.v8.feature.editdiary.main

import com.syrorel.shakeit.analytics.AnalyticsClient
import com.syrorel.shakeit.common.analytics.ScreenName

internal fun logDiaryEditScreenView(analyticsClient: AnalyticsClient) {
    analyticsClient.logScreenView(ScreenName.DiaryEdit.value)
}
