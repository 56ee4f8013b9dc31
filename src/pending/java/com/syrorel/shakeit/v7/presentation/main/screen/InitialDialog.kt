/*
 * Shows the app's startup dialogs, each built on TextAlertDialog. Every dialog reports the user's
 * choice to one shared callback as its own InitialDialogType plus a Boolean, true for the confirm
 * button and false for close or dismiss. The exact alarm and force update dialogs pass no dismiss
 * text and empty dismiss and negative handlers, so confirming is their only reported outcome. The
 * overlay dialog fills in its title asynchronously.
 */
package com.syrorel.shakeit.v7.presentation.main.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.presentation.dialog.ButtonType
import com.syrorel.shakeit.v7.presentation.dialog.TextAlertDialog
import com.syrorel.shakeit.v7.presentation.main.InitialDialogType


import x3.c

/**
 * Tapping outside or pressing back does nothing here because onDismissRequest is empty, so the
 * dialog stays on screen until the caller hides it after the confirm callback.
 */
@Composable
fun ExactAlarmPermissionDialog(
    onInitialDialogClick: (InitialDialogType, Boolean) -> Unit
) {
    TextAlertDialog(
        title = c.R(R.string.dialog_message_exact_alarm_permission),
        message = null,
        confirmText = c.R(R.string.dialog_label_action_allow),
        dismissText = null,
        onConfirmClick = {
            onInitialDialogClick(InitialDialogType.ExactAlarmPermission, true)
        },
        onDismissRequest = {},
        onNegativeClick = {},
        buttonType = ButtonType.NORMAL
    )
}

/**
 * With no dismiss text and no-op dismiss handlers, confirming (reported as ForceUpdate, true) is
 * the only way out of this dialog.
 */
@Composable
fun ForceUpdateDialog(
    onInitialDialogClick: (InitialDialogType, Boolean) -> Unit
) {
    TextAlertDialog(
        title = c.R(R.string.dialog_message_update_exitsts),
        message = null,
        confirmText = c.R(R.string.dialog_label_action_update),
        dismissText = null,
        onConfirmClick = {
            onInitialDialogClick(InitialDialogType.ForceUpdate, true)
        },
        onDismissRequest = {},
        onNegativeClick = {},
        buttonType = ButtonType.NORMAL
    )
}

/**
 * The close button and a dismiss both report false, so the caller cannot tell an explicit close
 * from tapping outside.
 */
@Composable
fun NotificationPermissionDialog(
    onInitialDialogClick: (InitialDialogType, Boolean) -> Unit
) {
    TextAlertDialog(
        title = c.R(R.string.dialog_message_allow_notification_title),
        message = c.R(R.string.dialog_message_allow_notification_content),
        confirmText = c.R(R.string.dialog_label_action_allow),
        dismissText = c.R(R.string.dialog_label_action_close),
        onConfirmClick = {
            onInitialDialogClick(InitialDialogType.NotificationPermission, true)
        },
        onNegativeClick = {
            onInitialDialogClick(InitialDialogType.NotificationPermission, false)
        },
        onDismissRequest = {
            onInitialDialogClick(InitialDialogType.NotificationPermission, false)
        },
        buttonType = ButtonType.BOX
    )
}

/**
 * Uses the same title and update label as ForceUpdateDialog but adds a close button; only the type
 * passed to the callback (OptionalUpdate rather than ForceUpdate) tells the caller which dialog
 * answered.
 */
@Composable
fun OptionalUpdateDialog(
    onInitialDialogClick: (InitialDialogType, Boolean) -> Unit
) {
    TextAlertDialog(
        title = c.R(R.string.dialog_message_update_exitsts),
        message = null,
        confirmText = c.R(R.string.dialog_label_action_update),
        dismissText = c.R(R.string.dialog_label_action_close),
        onConfirmClick = { onInitialDialogClick(InitialDialogType.OptionalUpdate, true) },
        onNegativeClick = { onInitialDialogClick(InitialDialogType.OptionalUpdate, false) },
        onDismissRequest = { onInitialDialogClick(InitialDialogType.OptionalUpdate, false) },
        buttonType = ButtonType.NORMAL
    )
}

@Composable
fun OverlayPermissionDialog(
    overlayPermissionNameProvider: suspend () -> CharSequence,
    onInitialDialogClick: (InitialDialogType, Boolean) -> Unit
) {
    // Starts empty, so the dialog first draws with a blank title until the provider returns;
    // remember keeps the loaded name across recompositions.
    val nameState = remember { mutableStateOf<CharSequence>("") }

    // Loads the permission name in the background; launched once per provider
    LaunchedEffect(overlayPermissionNameProvider) {
        // The load runs in an effect, so recompositions caused by writing the state do not start
        // another load.
        nameState.value = overlayPermissionNameProvider()
    }

    // toString turns the loaded name into plain text, so any spans it carried are not kept.
    TextAlertDialog(
        title = nameState.value.toString(),
        message = c.R(R.string.dialog_message_overlay_permission_content),
        confirmText = c.R(R.string.dialog_label_action_set_up),
        dismissText = c.R(R.string.dialog_label_action_close),
        onConfirmClick = { onInitialDialogClick(InitialDialogType.OverlayPermission, true) },
        onNegativeClick = { onInitialDialogClick(InitialDialogType.OverlayPermission, false) },
        onDismissRequest = { onInitialDialogClick(InitialDialogType.OverlayPermission, false) },
        buttonType = ButtonType.BOX
    )
}
