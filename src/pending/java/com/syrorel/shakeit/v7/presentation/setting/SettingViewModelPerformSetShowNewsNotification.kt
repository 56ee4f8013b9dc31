/*
 * Saves the news-notification preference through the repository, catching any failure and calling
 * qd.a.b() instead of rethrowing it.
 */
package com.syrorel.shakeit.v7.presentation.setting

import com.syrorel.shakeit.v7.data.repository.SettingRepositoryImpl

internal suspend fun SettingViewModel.performSetShowNewsNotification(show: Boolean) {
    runCatching {
        (settingRepository as SettingRepositoryImpl).setShowNewsNotification(show)
    }.onFailure {
        qd.a.b()
    }
}
