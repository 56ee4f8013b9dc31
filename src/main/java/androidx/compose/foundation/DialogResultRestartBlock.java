/*
 * Calls one of two dialog composables on a DialogResultHandler again when the recompose scope
 * restarts, passing the stored content and refreshed flags.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;

import app.ui.DialogResultHandler;

import functions.BiCallback;
import functions.DialogContent;

import kotlin.Unit;

/**
 * Restart block of two of DialogResultHandler's result listeners, merged by the optimizer under a
 * library name: kind 6 re-runs appExitDialog, kind 8 yearMonthPickerDialog, with the caller's
 * changed flags marked as a recomposition.
 */
public final class DialogResultRestartBlock implements BiCallback {
    public final DialogResultHandler handler;
    public final DialogContent content;
    public final int changed;
    public final int kind;

    public DialogResultRestartBlock(DialogResultHandler handler, DialogContent content, int changed, int kind) {
        this.handler = handler;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 0 of changed is set first, so the restarted call runs instead of skipping, and
        // updateChangedFlags then adjusts the stored flags for the restart.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Every kind other than 6 calls yearMonthPickerDialog, so kind is never checked against
        // any other value.
        if (kind == 6) {
            handler.appExitDialog(content, (Composer) composer, flags);
        } else {
            handler.yearMonthPickerDialog(content, (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
