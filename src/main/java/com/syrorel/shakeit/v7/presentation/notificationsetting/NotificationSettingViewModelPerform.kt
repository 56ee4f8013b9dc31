/*
 * Each function forwards one setting to the view model's repository and returns whatever that call
 * returns; nothing is checked here, so hour, minute and interval values reach the repository
 * unchanged.
 */
@file:JvmName("NotificationSettingViewModelPerformKt")

package com.syrorel.shakeit.v7.presentation.notificationsetting

/**
 * The drink reminder settings as the settings screen's pickers and switches write them, each
 * through the drink repository. The screen's listeners launch these in the view model's scope.
 */
suspend fun performSetDrinkReminderStartTime(viewModel: NotificationSettingViewModel, hour: Int, minute: Int) =
    viewModel.repository.setDrinkReminderStartTime(hour, minute)

suspend fun performSetDrinkReminderEndTime(viewModel: NotificationSettingViewModel, hour: Int, minute: Int) =
    viewModel.repository.setDrinkReminderEndTime(hour, minute)

suspend fun performSetShowDrinkReminderNotification(viewModel: NotificationSettingViewModel, show: Boolean) =
    viewModel.repository.setShowDrinkReminderNotification(show)

/**
 * The interval is in hours as the picker passes it; zero or negative values are not rejected here.
 */
suspend fun performSetDrinkReminderInterval(viewModel: NotificationSettingViewModel, hours: Int) =
    viewModel.repository.setDrinkReminderInterval(hours)
