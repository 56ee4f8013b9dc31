/*
 * Two-argument Compose callback that redraws the blow mission screen from six values captured at
 * construction. It passes them, with the composer from the first argument, to the same screen
 * function the blow branch of MissionScreenLambda calls. Nothing is read from the view model here,
 * so the screen redraws with exactly the captured snapshot.
 */
package app.promotion.state;


import kotlin.Unit;

public final class MissionStateLambda implements ui.BiCallback {
    public final MissionModel missionState;
    public final RemainCount remainCount;
    public final VisibleStateBase visibleState;
    public final RewardedAdController progress;
    public final AdViewInfoOption blowState;
    public final MissionCallbacks callbacks;

    public MissionStateLambda(MissionModel missionModel, RemainCount remainCount, VisibleStateBase visibleStateBase, RewardedAdController rewardedAdController, AdViewInfoOption adViewInfoOption, MissionCallbacks missionCallbacks, int i) {
        this.missionState = missionModel;
        this.remainCount = remainCount;
        this.visibleState = visibleStateBase;
        this.progress = rewardedAdController;
        this.blowState = adViewInfoOption;
        this.callbacks = missionCallbacks;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The changed flags come from the constant 1 rather than from the caller's argument,
        // unlike the 0 passed by MissionScreenLambda.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        com.facebook.imagepipeline.nativecode.c_2.b(this.missionState, this.remainCount, this.visibleState, this.progress, this.blowState, this.callbacks, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
