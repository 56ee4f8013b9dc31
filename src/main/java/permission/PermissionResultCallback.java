/*
 * Holds a dialog handler, its content and the first call's changed flags, so that a recomposition
 * can call the same dialog again. The kind field alone picks the handler method; the second invoke
 * argument, the restart's own flags, is ignored.
 */
package permission;

import androidx.compose.runtime.Composer;

import app.ui.DialogResultHandler;

import functions.BiCallback;
import functions.DialogContent;

import kotlin.Unit;

/**
 * Restart block of DialogResultHandler's permission and update result listeners: kind 0 re-runs
 * overlayPermissionDialog, 1 notificationPermissionDialog, 2 optionalUpdateDialog, 3
 * exactAlarmPermissionDialog, 4 fullScreenIntentPermissionDialog, any other forceUpdateDialog,
 * with the caller's changed flags marked as a recomposition.
 */
public final class PermissionResultCallback implements BiCallback {
    public final DialogResultHandler handler;
    public final DialogContent content;
    public final int changed;
    /**
     * Any int is accepted, and values outside 0 to 4 all reach the default branch.
     */
    public final int kind;

    public PermissionResultCallback(DialogResultHandler handler, DialogContent content, int changed, int kind) {
        this.handler = handler;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object ignored) {
        Composer composer = (Composer) composerArg;
        // Computed once before the switch, so every branch gets the same flags; for example, a
        // captured 4 becomes 5 before updateChangedFlags.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        switch (kind) {
            case 0:
                handler.overlayPermissionDialog(content, composer, flags);
                break;
            case 1:
                handler.notificationPermissionDialog(content, composer, flags);
                break;
            case 2:
                handler.optionalUpdateDialog(content, composer, flags);
                break;
            case 3:
                handler.exactAlarmPermissionDialog(content, composer, flags);
                break;
            case 4:
                handler.fullScreenIntentPermissionDialog(content, composer, flags);
                break;
            default:
                handler.forceUpdateDialog(content, composer, flags);
        }
        // invoke must return an Object, so it returns Kotlin's Unit instance.
        return Unit.INSTANCE;
    }
}
