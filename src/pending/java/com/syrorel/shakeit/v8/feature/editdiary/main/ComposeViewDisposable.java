/*
 * Disposable handle around an S0_2 view. dispose does nothing when the view is null; otherwise it
 * casts the view to p0_2 and calls a().
 */
package com.syrorel.shakeit.v8.feature.editdiary.main;

import androidx.compose.runtime.J_2;
import androidx.compose.ui.platform.S0_2;
import androidx.compose.ui.platform.p0_2;

public final class ComposeViewDisposable implements J_2 {
    public final S0_2 composeView;

    public ComposeViewDisposable(S0_2 composeView) {
        this.composeView = composeView;
    }

    @Override
    public final void dispose() {
        S0_2 view = this.composeView;
        if (view == null) {
            return;
        }
        ((p0_2) view).a();
    }
}
