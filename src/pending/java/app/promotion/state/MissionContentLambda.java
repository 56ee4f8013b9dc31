/*
 * A two-argument callback that, given a Compose Composer and an Integer, hands its stored view
 * model, ad info and five callbacks to one of two mission-content renderers, then returns Unit.
 * The kind field picks the renderer and the concrete view model type it is cast to. All eight
 * fields are final, so each call renders the same inputs.
 */
package app.promotion.state;


import base.BaseViewModel;

import com.syrorel.shakeit.v7.presentation.mission.AdViewInfo;
import com.syrorel.shakeit.v7.presentation.mission.blow.BlowMissionViewModel;
import com.syrorel.shakeit.v7.presentation.mission.shake.ShakeMissionViewModel;

import composables.Theme;

import kotlin.Unit;

public final class MissionContentLambda implements ui.BiCallback {
    public final int kind;
    public final ui.Callback onStart;
    public final ui.BiCallback content;
    public final ui.UnitAction onDismiss;
    public final ui.Callback onSelect;
    public final AdViewInfo missionParams;
    public final ui.UnitAction onRemove;
    /**
     * Held as the shared base type and narrowed only inside invoke, so a wrong view model fails at
     * the first render and not when the instance is built.
     */
    public final BaseViewModel viewModelProvider;

    /**
     * The second-to-last int is unused; only the last one selects the branch.
     */
    public MissionContentLambda(BaseViewModel viewModel, AdViewInfo adViewInfo, ui.UnitAction unitAction, ui.Callback callback, ui.UnitAction unitAction2, ui.BiCallback function2, ui.Callback callback2, int i, int i2) {
        // 0 renders the blow mission content, any other value the shake mission content; the view
        // model must match, or the cast in invoke fails.
        this.kind = i2;
        this.viewModelProvider = viewModel;
        this.missionParams = adViewInfo;
        this.onRemove = unitAction;
        this.onStart = callback;
        this.onDismiss = unitAction2;
        this.content = function2;
        this.onSelect = callback2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The second argument is cast to Integer only so that a null or wrong type throws;
                // its value is discarded and never reaches the renderer.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Flag 1 is passed as the changed mask, so the callee re-checks every parameter
                // itself.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // Arguments follow the constructor's order, with the composer and the computed
                // mask last.
                com.facebook.imagepipeline.nativecode.c_2.a((BlowMissionViewModel) this.viewModelProvider, this.missionParams, this.onRemove, this.onStart, this.onDismiss, this.content, this.onSelect, composer, changedFlags);
                break;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // The same fixed mask as branch 0, so both renderers get identical recompose
                // handling whatever flags the caller passed in.
                int changedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                Theme.ShakeMissionContent((ShakeMissionViewModel) this.viewModelProvider, this.missionParams, this.onRemove, this.onStart, this.onDismiss, this.content, this.onSelect, composer2, changedFlags2);
                break;
        }
        // Both branches end here, so the callback never yields data beyond Unit.
        return Unit.INSTANCE;
    }
}
