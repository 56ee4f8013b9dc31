/*
 * A restart callback that, when invoked with a Composer, calls one of three dialog composables on
 * the stored DialogResultHandler, passing the stored DialogContent and changed flags. The index
 * fixed at construction picks the dialog: 0 for selectMissingDialog, 1 for exitConfirmDialog, and
 * any other value for deleteConfirmDialog.
 */
package app.trigger;

import functions.BiCallback;
import functions.DialogContent;

import androidx.compose.runtime.Composer;

import app.ui.DialogResultHandler;

import kotlin.Unit;

public final class ComposableCallWrapper implements BiCallback {

    public final int index;
    public final DialogResultHandler composable;
    public final DialogContent content;
    public final int flags;

    public ComposableCallWrapper(
            DialogResultHandler dialogResult,
            DialogContent callback,
            int changed,
            int index) {
        this.index = index;
        this.composable = dialogResult;
        this.content = callback;
        this.flags = changed;
    }

    @Override
    public Object invoke(Object composer, Object p2) {
        Composer composer2 = (Composer) composer;
        // The stored flags get their lowest bit set and pass through Compose's updateChangedFlags
        // before use, the form the runtime expects when a composable is re-invoked from its
        // recompose scope.
        int passThroughFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);

        switch (index) {
            case 0:
                composable.selectMissingDialog(content, composer2, passThroughFlags);
                break;
            case 1:
                composable.exitConfirmDialog(content, composer2, passThroughFlags);
                break;
            default:
                composable.deleteConfirmDialog(content, composer2, passThroughFlags);
        }
        // Unit.INSTANCE is returned because the callback stands in for a Kotlin function that
        // returns Unit.
        return Unit.INSTANCE;
    }
}
