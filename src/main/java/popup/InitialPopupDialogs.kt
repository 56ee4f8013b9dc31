/*
 * Three public dialogs differ only in their strings, an intent kind, a result key and a result
 * value. All of them delegate to the private PopupDialog, which builds the buttons and hands
 * DialogX a dismissal lambda that posts the result. A negative intent kind is the one case
 * IntentAction does not handle: it opens the notification settings here instead.
 */
package popup

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.ui.DialogResultHandler
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v8.feature.initialpopup.navigation.UnitResult
import com.torrovan.core.navigation.NavResultHelper
import com.torrovan.core.ui.DialogX
import com.torrovan.core.ui.HorizontalModalButtons
import logging.AdErrorLogger
import ui.dialog.action.IntentAction
import util.ComposeUtils

/*
 * The initial popups that the tree has no dialog for, drawn as the overlay permission dialog
 * (PermissionScreens.PermissionDialog) is: the action button opens the system screen that grants
 * what is missing (IntentAction of the same kind), and once the dialog has closed, whichever way,
 * its result goes back to the screen below under the dialog's key (InitialPopupLaunchedEffect then
 * takes the popup off the queue).
 */

/** The exact alarm permission is missing: Allow opens the app's exact alarm setting. */
@Composable
fun ExactAlarmPermissionDialog(dialogResult: DialogResultHandler) {
    PopupDialog(
        stringResource(R.string.dialog_message_exact_alarm_permission), null,
        stringResource(R.string.dialog_label_action_allow), stringResource(R.string.dialog_later),
        dialogResult, 0, "exact_alarm_permission_dialog_result", UnitResult,
    )
}

/** A newer version is required: Update opens the store page; there is no other button. */
@Composable
fun ForceUpdateDialog(dialogResult: DialogResultHandler) {
    // A null close label leaves the dialog with only the action button.
    PopupDialog(
        stringResource(R.string.dialog_message_update_exitsts), null,
        stringResource(R.string.dialog_label_action_update), null,
        dialogResult, 3, "force_update_dialog_result", UnitResult,
    )
}

/** A newer version is out: Update opens the store page, Close leaves it. */
@Composable
fun OptionalUpdateDialog(dialogResult: DialogResultHandler) {
    PopupDialog(
        stringResource(R.string.dialog_message_update_exitsts), null,
        stringResource(R.string.dialog_label_action_update), stringResource(R.string.dialog_label_action_close),
        dialogResult, 4, "optional_update_dialog_result", UnitResult,
    )
}

/**
 * The alarm notifications are off: Allow opens the app's notification settings. The result is the
 * route's can_request_by_system value, the one the queued popup carries.
 */
@Composable
fun NotificationPermissionDialog(dialogResult: DialogResultHandler, canRequestBySystem: Boolean) {
    // Kind -1 makes PopupDialog use openNotificationSettings. The result here is the Boolean, not
    // UnitResult, so the reader of this key must expect a Boolean.
    PopupDialog(
        stringResource(R.string.dialog_message_allow_notification_title),
        stringResource(R.string.dialog_message_allow_notification_content),
        stringResource(R.string.dialog_label_action_allow), stringResource(R.string.dialog_label_action_close),
        dialogResult, -1, "notification_permission_dialog_result", canRequestBySystem,
    )
}

@Composable
private fun PopupDialog(
    title: String, text: String?, actionText: String, closeText: String?,
    dialogResult: DialogResultHandler, intentKind: Int, resultKey: String, result: Any,
) {
    val context = LocalContext.current
    // Remembered per context and handler; the kind is not a key, so the action built on the first
    // composition stays as long as those two are unchanged.
    val action: () -> Any? = remember(context, dialogResult) {
        if (intentKind >= 0) IntentAction(context, dialogResult, intentKind) else { { openNotificationSettings(context) } }
    }
    val actionButton = ComposeUtils.createSetting(false, actionText, true, action)
    // The close button's click does nothing by itself; a null closeText gives null, and
    // HorizontalModalButtons then gets no second button.
    val closeButton = closeText?.let { ComposeUtils.createSetting(false, it, true) {} }
    // The lambda posts result under resultKey on dialogResult.navigator; for example, the exact
    // alarm dialog posts UnitResult under exact_alarm_permission_dialog_result.
    DialogX(
        title,
        text,
        HorizontalModalButtons(actionButton, closeButton),
        { NavResultHelper.setResult(dialogResult.navigator, resultKey, result) },
        false,
    )
}

private fun openNotificationSettings(context: Context) {
    try {
        // NEW_TASK lets the activity start from any context, and EXTRA_APP_PACKAGE points the
        // settings screen at this app.
        context.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.applicationContext.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    } catch (throwable: Throwable) {
        // A failure to open settings, such as no activity for the action, is logged and swallowed
        // rather than crashing the click.
        AdErrorLogger.errorThrowable(throwable)
    }
}
