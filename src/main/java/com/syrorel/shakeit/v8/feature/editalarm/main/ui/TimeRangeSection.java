/*
 * Renders the mission-selection section as a CardSurface whose content is a remembered composable
 * lambda wrapping AlarmMissionContent. The work sits inside a restart group, so Compose can skip
 * it or rerun only this scope.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main.ui;

import androidx.compose.foundation.layout.d0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import com.syrorel.shakeit.v8.feature.editalarm.main.MissionSelectionState;
import com.syrorel.shakeit.v8.feature.editalarm.main.NavigatorHolder;


public abstract class TimeRangeSection {
    public static final void Render(MissionSelectionState state, NavigatorHolder navigatorHolder, Modifier modifier, Composer composer, int changed) {
        Modifier mod;
        Composer composerImpl;
        int changedFlags = 0;
        composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(37717971);
        // state adds 4 if changed and 2 if not, and navigatorHolder adds 32 or 16. With nothing
        // changed and changed = 0 the total is 402, and 402 & 147 = 146, so skipping is allowed. A
        // changed state gives 404 & 147 = 144, which forces a redraw.
        changedFlags = (composerImpl.changed((Object) state) ? 4 : 2) | changed | (composerImpl.changed((Object) navigatorHolder) ? 32 : 16) | 384;
        // 인자가 바뀌지 않았고 건너뛸 수 있으면 재구성 생략
        if ((changedFlags & 147) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            mod = modifier;
        } else {
            Modifier companion = androidx.compose.ui.Modifier.Companion;
            androidx.databinding.AppUiHelpers.CardSurface(d0_2.e(d0_2.d(companion, 1.0F), 100), androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(560377485, new AlarmMissionContent(navigatorHolder, state), composerImpl), composerImpl, 48);
            mod = companion;
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        final Modifier restartModifier = mod;
        if (endRestartGroup != null) {
            // The restart lambda reruns Render with the same arguments and changed | 1, which lets
            // Compose later redraw just this scope.
            endRestartGroup.updateScope((restartComposer, ignored) -> { Render(state, navigatorHolder, restartModifier, restartComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return kotlin.Unit.INSTANCE; });
        }
    }
}
