/*
 * Nine dialog entry points share one shape and are called from composition.
 * PermissionResultCallback can replay six of them; tosDialog, appExitDialog and exitConfirmDialog
 * have no kind there.
 */
package permission;

import androidx.compose.runtime.Composer;

import functions.DialogContent;

/**
 * The initial popups' dialog results: the permission requests, the app updates, the terms, leaving the app.
 * Each is a compiled composable: the content that receives the dialog's result, the composer and
 * the changed flags (app.ui.DialogResultHandler implements them).
 */
public interface PermissionResultCallbackListener {
    void exactAlarmPermissionDialog(DialogContent content, Composer composer, int changed);

    void fullScreenIntentPermissionDialog(DialogContent content, Composer composer, int changed);

    void notificationPermissionDialog(DialogContent content, Composer composer, int changed);

    void overlayPermissionDialog(DialogContent content, Composer composer, int changed);

    void forceUpdateDialog(DialogContent content, Composer composer, int changed);

    void optionalUpdateDialog(DialogContent content, Composer composer, int changed);

    void tosDialog(DialogContent content, Composer composer, int changed);

    void appExitDialog(DialogContent content, Composer composer, int changed);

    /**
     * PickerDialogListener declares the same signature, so a class implementing both interfaces
     * has one exitConfirmDialog that serves both.
     */
    void exitConfirmDialog(DialogContent content, Composer composer, int changed);
}
