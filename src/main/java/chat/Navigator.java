/*
 * Declares one composable entry point that shows the terms-of-service dialog; it takes the result
 * content together with the composer and change flags.
 */
package chat;

import androidx.compose.runtime.Composer;

import functions.DialogContent;

/**
 * The chat entry's dialog result: the terms of service.
 * Each is a compiled composable: the content that receives the dialog's result, the composer and
 * the changed flags (app.ui.DialogResultHandler implements them).
 */
public interface Navigator {
    void tosDialog(DialogContent content, Composer composer, int changed);
}
