package navigation

/**
 * The alarm list's request to confirm deleting an alarm (an alarm card's menu button): the list's
 * view model holds it until the screen has opened the confirmation for [alarmId].
 */
data class DeleteAlarmConfirmDialogTrigger(val alarmId: Int)
