/*
 * Records the after-alarm ad click timestamp through the repository, which is cast to
 * AdRepositoryImpl.
 */
package com.syrorel.shakeit.feature.afteralarm

import com.syrorel.shakeit.data.ad.repository.AdRepositoryImpl

internal suspend inline fun AfterAlarmAdViewModel.performSaveMediumRectangleAdClickTimestamp() {
    (adRepository as AdRepositoryImpl).saveAfterAlarmAdClickTimestamp()
}
