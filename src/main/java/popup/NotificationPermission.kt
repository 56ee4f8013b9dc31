package popup

/**
 * The alarm notification channel is off; [granted] tells whether notifications themselves are
 * allowed (else the permission is asked first).
 */
data class NotificationPermission(val granted: Boolean) : PopupState
