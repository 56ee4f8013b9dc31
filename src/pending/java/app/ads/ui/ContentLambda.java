/*
 * Dispatches a two-argument composable callback to one of three summary UI functions. Each
 * receives the same stored content and the Composer passed to invoke, and kind picks the target.
 */
package app.ads.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import functions.BiCallback;

import kotlin.Unit;

import app.util2.MiscUtils;

import app.ui.components.SummaryComponents;

public final class ContentLambda implements BiCallback {
    public final int kind;
    public final V0_2 content;

    public ContentLambda(V0_2 content, int flags, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        // changedObj must be a non-null Integer, or the next line throws.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();

        // Kind 0 draws ShowCountCard and kind 1 draws StatusText, both with flags from
        // updateChangedFlags(1). Any other kind draws ProgressChart with updateChangedFlags(7).
        switch(kind) {
            case 0: {
                int restartFlag = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                MiscUtils.ShowCountCard(this.content, composer, restartFlag);
                break;
            }
            case 1: {
                int restartFlag = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                SummaryComponents.StatusText(this.content, composer, restartFlag);
                break;
            }
            default: {
                int restartFlag = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
                SummaryComponents.ProgressChart(this.content, composer, restartFlag);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
