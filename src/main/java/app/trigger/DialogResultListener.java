/*
 * Declares one composable entry per confirmation dialog of the edit-alarm screen; each receives
 * the content that takes the dialog's result, the active composer and the caller's change flags.
 */
package app.trigger;

import androidx.compose.runtime.Composer;

import functions.DialogContent;

/**
 * The edit-alarm screen's dialog results: a missing mission, leaving unsaved, deleting the alarm.
 * Each is a compiled composable: the content that receives the dialog's result, the composer and
 * the changed flags (app.ui.DialogResultHandler implements them).
 */
public interface DialogResultListener {
    void selectMissingDialog(DialogContent content, Composer composer, int changed);

    void exitConfirmDialog(DialogContent content, Composer composer, int changed);

    void deleteConfirmDialog(DialogContent content, Composer composer, int changed);
}
