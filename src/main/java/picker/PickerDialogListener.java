/*
 * Three dialog entry points called during composition; exitConfirmDialog has the same signature as
 * PermissionResultCallbackListener's, so one implementation can serve both interfaces.
 */
package picker;

import androidx.compose.runtime.Composer;

import functions.DialogContent;

/**
 * The pickers' dialog results: the diary's mood, the year and month, leaving unsaved.
 * Each is a compiled composable: the content that receives the dialog's result, the composer and
 * the changed flags (app.ui.DialogResultHandler implements them).
 */
public interface PickerDialogListener {
    void moodPickerDialog(DialogContent content, Composer composer, int changed);

    void yearMonthPickerDialog(DialogContent content, Composer composer, int changed);

    void exitConfirmDialog(DialogContent content, Composer composer, int changed);
}
