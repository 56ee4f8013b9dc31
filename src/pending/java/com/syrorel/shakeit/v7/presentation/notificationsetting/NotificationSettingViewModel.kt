/*
 * Mirrors reminder settings from a DrinkRepository as state and forwards user edits back to it.
 * Each setter launches a coroutine in coroutineScope and returns at once, so edits show up only
 * through the repository flows collected here.
 */
package com.syrorel.shakeit.v7.presentation.notificationsetting

import com.syrorel.shakeit.v7.data.repository.DrinkRepository
import com.syrorel.shakeit.v7.presentation.BaseViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Each stateIn below uses SharingStarted.Eagerly, which starts collecting when the class is built
 * and keeps going until coroutineScope is cancelled.
 */
class NotificationSettingViewModel(val settingsRepository: DrinkRepository) : BaseViewModel() {
    // UI states
    val showDrinkReminder = settingsRepository.showDrinkReminderNotification
        .stateIn(coroutineScope, SharingStarted.Eagerly, false)
    /**
     * Holds null until the repository first emits, so readers must handle a missing time.
     */
    val reminderTime = settingsRepository.drinkReminderTime
        .stateIn(coroutineScope, SharingStarted.Eagerly, null)
    /**
     * A fixed list whose initial value equals its only emission, so it never changes.
     */
    val intervalMinuteOptions = flowOf(listOf(15, 30, 60, 90, 120))
        .stateIn(coroutineScope, SharingStarted.Eagerly, listOf(15, 30, 60, 90, 120))

    fun performSetDrinkReminderEndTime(hourOfDay: Int, minute: Int) {
        coroutineScope.launch {
            settingsRepository.setDrinkReminderEndTime(hourOfDay, minute)
        }
    }

    fun performSetDrinkReminderInterval(minutes: Int) {
        coroutineScope.launch {
            settingsRepository.setDrinkReminderInterval(minutes)
        }
    }

    fun performSetDrinkReminderStartTime(hourOfDay: Int, minute: Int) {
        coroutineScope.launch {
            settingsRepository.setDrinkReminderStartTime(hourOfDay, minute)
        }
    }

    fun performSetShowDrinkReminderNotification(show: Boolean) {
        coroutineScope.launch {
            settingsRepository.setShowDrinkReminderNotification(show)
        }
    }
}
