/*
 * Writes the chosen value under SHOW_NEWS_NOTIFICATION's key in a single preferences edit; the
 * scope argument goes unused and a thrown exception stops at runCatching.
 */
package com.syrorel.shakeit.v7.presentation.setting

import androidx.datastore.preferences.core.edit
import app.settings.SettingKeys
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The settings screen's news notification switch (Kotlin's lambda class of the view model's
 * performSetShowNewsNotification, under the name the switch handler uses): the choice is written
 * to the settings store; a failed write is dropped.
 */
class `SettingViewModel$performSetShowNewsNotification$1`(
    private val viewModel: SettingViewModel,
    private val show: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            // edit applies the change atomically and leaves every other stored setting as it was.
            viewModel.repository.localDataSource.settingPreferences.edit {
                it[SettingKeys.SHOW_NEWS_NOTIFICATION.key] = show
            }
        }
    }
}
