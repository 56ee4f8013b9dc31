/*
 * Saves the arguments of one LabelText call so the composer can run it again: invoke calls
 * LabelText with the saved windowInfo and changed bits.
 */
package androidx.compose.foundation.layout;

/**
 * Restart block of AppText.LabelText.
 */
public final class LabelTextRestart implements kotlin.jvm.functions.Function2 {
    public final com.torrovan.core.ui.TopAppBarIconInfo windowInfo;
    public final int changed;
    public final int kind;

    public LabelTextRestart(com.torrovan.core.ui.TopAppBarIconInfo windowInfo, int changed, int kind) {
        this.windowInfo = windowInfo;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // OR-ing 1 sets the lowest changed bit, which Compose reads as a forced rerun, so
        // LabelText draws again instead of skipping; changed 6 becomes 7 before
        // updateChangedFlags.
        com.torrovan.core.ui.AppText.LabelText(this.windowInfo, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
