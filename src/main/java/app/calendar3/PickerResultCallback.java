/*
 * Adapts a two-argument callback into a call on a DialogResultHandler. The stored inner content
 * and freshly computed change flags are forwarded to one of two dialog methods, chosen by kind.
 * The first argument is used as the Composer. The second is unboxed as an Integer but otherwise
 * ignored. Kind 0 calls moodPickerDialog, and every other kind calls exitConfirmDialog.
 */
package app.calendar3;

import androidx.compose.runtime.Composer;

import app.ui.DialogResultHandler;

import functions.BiCallback;
import functions.DialogContent;

import kotlin.Unit;

public final class PickerResultCallback implements BiCallback {
    public final DialogContent innerContent;
    public final int changedFlags;
    public final DialogResultHandler content;
    public final int kind;

    public PickerResultCallback(DialogResultHandler themePickerContent, DialogContent appBottomSheet, int changedFlags, int kind) {
        this.kind = kind;
        this.content = themePickerContent;
        this.innerContent = appBottomSheet;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch(this.kind) {
            case 0:
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                // ORing in 1 sets the lowest bit before updateChangedFlags adjusts it. Because
                // changedFlags is final, each invoke derives the same value from the flags given
                // at construction.
                int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                this.content.moodPickerDialog(this.innerContent, composer, $changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer)object;
                ((Integer)object2).intValue();
                int $changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                this.content.exitConfirmDialog(this.innerContent, composer2, $changed2);
                return Unit.INSTANCE;
        }
    }
}
