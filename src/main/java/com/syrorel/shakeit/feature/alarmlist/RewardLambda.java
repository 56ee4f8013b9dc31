/*
 * Content lambda for the alarm list's reward item, drawing the loaded reward state together with
 * the stateHolder from the shared components. AlarmListLazyContent builds it with id 0 after the
 * first alarm card and with id 1 in the loading layout.
 */
package com.syrorel.shakeit.feature.alarmlist;

import androidx.compose.runtime.Composer;
import androidx.datastore.core.n_2;

import com.syrorel.shakeit.feature.alarmlist.presentation.LoadedAdState;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class RewardLambda implements Function3 {
    public final int composableId;
    public final LoadedAdState reward;
    public final AlarmListComponents components;

    public RewardLambda(final LoadedAdState reward, final AlarmListComponents components, int composableId) {
        this.composableId = composableId;
        this.reward = reward;
        this.components = components;
    }

    @Override
    public final Object invoke(final Object itemScope, final Object composerArg, final Object changedArg) {
        // Both cases make the same call, so the id changes only which branch runs, not what is
        // drawn; any id other than 0 takes the default branch.
        switch (composableId) {
            case 0 -> {
                Composer composer = (Composer) composerArg;
                Composer cimpl;
                if ((((Number) changedArg).intValue() & 0x11) == 0x10 && (cimpl = composer).getSkipping()) {
                    cimpl.skipToGroupEnd();
                } else {
                    // The state holder is read from components at draw time, so each item uses the
                    // one built by AlarmListComponents.
                    final n_2 stateHolder = components.stateHolder;
                    io.reactivex.internal.observers.d_2.k(reward, stateHolder, null, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) composerArg;
                Composer cimpl;
                if ((((Number) changedArg).intValue() & 0x11) == 0x10 && (cimpl = composer).getSkipping()) {
                    cimpl.skipToGroupEnd();
                } else {
                    final n_2 stateHolder = components.stateHolder;
                    io.reactivex.internal.observers.d_2.k(reward, stateHolder, null, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
