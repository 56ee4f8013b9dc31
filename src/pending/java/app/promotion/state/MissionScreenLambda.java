/*
 * Composable content for the two mission screens, chosen by kind: 0 renders the blow mission and
 * any other value renders the shake mission. Each branch follows the same order. It skips when
 * Compose reports nothing changed, and otherwise collects the view model's flows as state. It then
 * wraps the optional AdViewInfo as Some or None, remembers a callbacks object keyed on the view
 * model and five callbacks, and passes all of it to the screen composable. The stored view model
 * must match the kind, because each branch casts it to its own type.
 */
package app.promotion.state;

import androidx.compose.runtime.State;

import base.BaseViewModel;

import com.syrorel.shakeit.v7.presentation.mission.AdViewInfo;
import com.syrorel.shakeit.v7.presentation.mission.blow.BlowMissionViewModel;
import com.syrorel.shakeit.v7.presentation.mission.shake.ShakeMissionViewModel;

import composables.Theme;

import kotlin.Unit;

import shakestate.ShakeAdViewInfoNone;
import shakestate.ShakeAdViewInfoOption;
import shakestate.ShakeAdViewInfoSome;
import shakestate.ShakeMissionCallbacks;
import shakestate.ShakeMissionModel;
import shakestate.ShakeMissionState;

public final class MissionScreenLambda implements ui.BiCallback {
    public final int kind;
    public final ui.Callback onStart;
    public final ui.BiCallback content;
    public final ui.UnitAction onDismiss;
    public final ui.Callback onSelect;
    public final AdViewInfo missionParams;
    public final ui.UnitAction onRemove;
    public final BaseViewModel viewModelProvider;

    /**
     * The arguments arrive in a different order from the fields; the final int selects the branch
     * and must agree with the view model's actual type.
     */
    public MissionScreenLambda(BaseViewModel viewModel, AdViewInfo adViewInfo, ui.UnitAction unitAction, ui.Callback callback, ui.UnitAction unitAction2, ui.BiCallback function2, ui.Callback callback2, int i) {
        this.kind = i;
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
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // obj2 carries Compose's changed bits; for example 2 or 6 have low bits 2 and
                // allow skipping, while 0, 1 or 3 force the body to run.
                int intValue = ((Number) obj2).intValue();
                BlowMissionViewModel blowMissionViewModel = (BlowMissionViewModel) this.viewModelProvider;
                androidx.compose.runtime.Composer composerImpl;
                // Skip when nothing changed and the composer is skipping
                if ((intValue & 3) == 2 && (composerImpl = (androidx.compose.runtime.Composer) composer).z()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    MissionModel missionModel = blowMissionViewModel.missionModel;
                    // The flows are collected in the same fixed order on every run, which keeps
                    // Compose's positional slot storage aligned between recompositions.
                    V0_2 remainCountFlowState = androidx.lifecycle.compose.CollectAsStateWithLifecycleCalls.collect(blowMissionViewModel.remainCount, composer);
                    AdViewInfo adViewInfo = this.missionParams;
                    // A null missionParams becomes the shared AdViewInfoNone instance, so the
                    // screen never receives a raw null.
                    AdViewInfoOption adViewInfoOption = adViewInfo != null ? new AdViewInfoSome(adViewInfo) : AdViewInfoNone.INSTANCE;
                    V0_2 visibleStateFlowState = androidx.lifecycle.compose.CollectAsStateWithLifecycleCalls.collect(blowMissionViewModel.visibleState, composer);
                    V0_2 rewardedAdFlowState = androidx.lifecycle.compose.CollectAsStateWithLifecycleCalls.collect(blowMissionViewModel.rewardedAdController, composer);
                    RemainCount remainCountState = (RemainCount) remainCountFlowState.getValue();
                    VisibleStateBase visibleStateBase = (VisibleStateBase) visibleStateFlowState.getValue();
                    RewardedAdController rewardedAdController = (RewardedAdController) rewardedAdFlowState.getValue();
                    androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                    composer2.startReplaceGroup(-1224400529);
                    // The non-short-circuit | makes every check run and record its argument each
                    // time; with || a true result would skip later checks and shift the stored
                    // slots.
                    boolean changed = composer2
                            .f(this.viewModelProvider)
                            | composer2.changed(this.onRemove)
                            | composer2.changed(this.onStart)
                            | composer2.changed(this.onDismiss)
                            | composer2.changed(this.content)
                            | composer2.changed(this.onSelect);

                    Object remembered = composer2.rememberedValue();
                    // A new MissionCallbacks is built on first composition, when the slot is
                    // empty, or when the view model or any callback instance changed; otherwise
                    // the stored one is reused and keeps its identity across recompositions.
                    if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // onRemove fills onStartTimer, onDismiss fills onFinish, content fills
                        // onShowRewardedAd, onSelect fills onShowBanner and onStart fills onInit.
                        MissionCallbacks missionCallbacks2 = new MissionCallbacks((BlowMissionViewModel) this.viewModelProvider, this.onRemove, this.onDismiss, this.content, this.onSelect, this.onStart);
                        composer2.updateRememberedValue(missionCallbacks2);
                        remembered = missionCallbacks2;
                    }
                    MissionCallbacks missionCallbacks = (MissionCallbacks) remembered;
                    // The group must close here, after the remember step and before the screen
                    // call, to pair with startReplaceGroup above.
                    composer2.endReplaceGroup();
                    // The trailing 0 passes no changed information, so the callee has to compare
                    // every argument itself.
                    com.facebook.imagepipeline.nativecode.c_2.b(missionModel, remainCountState, visibleStateBase, rewardedAdController, adViewInfoOption, missionCallbacks, composer2, 0);
                }
                return Unit.INSTANCE;
            // Every kind except 0 reaches this branch, so the stored view model must then be a
            // ShakeMissionViewModel or the cast below throws ClassCastException.
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                ShakeMissionViewModel shakeMissionViewModel = (ShakeMissionViewModel) this.viewModelProvider;
                androidx.compose.runtime.Composer composerImpl2;

                if ((intValue2 & 3) == 2 && (composerImpl2 = (androidx.compose.runtime.Composer) composer3).z()) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    ShakeMissionModel shakeMissionModel = shakeMissionViewModel.missionModel;
                    // The shake screen needs only one flow, the mission state, whereas the blow
                    // branch collects three.
                    V0_2 state = androidx.lifecycle.compose.CollectAsStateWithLifecycleCalls.collect(shakeMissionViewModel.missionState, composer3);
                    AdViewInfo adViewInfo2 = this.missionParams;
                    ShakeAdViewInfoOption shakeAdViewInfo;
                    if (adViewInfo2 != null) {
                        shakeAdViewInfo = new ShakeAdViewInfoSome(adViewInfo2);
                    } else {
                        shakeAdViewInfo = ShakeAdViewInfoNone.INSTANCE;
                    }
                    ShakeMissionState shakeMissionState = (ShakeMissionState) state.getValue();

                    androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) composer3;
                    composer4.startReplaceGroup(-1224400529);
                    boolean changed3 = composer4
                            .f(this.viewModelProvider)
                            | composer4.changed(this.onRemove)
                            | composer4.changed(this.onStart)
                            | composer4.changed(this.onDismiss)
                            | composer4.changed(this.content)
                            | composer4.changed(this.onSelect);
                    Object remembered2 = composer4.rememberedValue();
                    if (changed3 || remembered2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // ShakeMissionCallbacks receives the callbacks in the same positions as
                        // MissionCallbacks in the blow branch.
                        ShakeMissionCallbacks shakeMissionCallbacks = new ShakeMissionCallbacks((ShakeMissionViewModel) this.viewModelProvider, this.onRemove, this.onDismiss, this.content, this.onSelect, this.onStart);
                        composer4.updateRememberedValue(shakeMissionCallbacks);
                        remembered2 = shakeMissionCallbacks;
                    }
                    ShakeMissionCallbacks shakeCallbacks = (ShakeMissionCallbacks) remembered2;
                    composer4.endReplaceGroup();
                    Theme.ShakeMissionScreen(shakeMissionModel, shakeMissionState, shakeAdViewInfo, shakeCallbacks, composer4, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
