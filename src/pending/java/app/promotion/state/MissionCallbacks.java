/*
 * Bundles the handlers for a blow mission screen, built once from the view model and the
 * screen-level callbacks. launcher gets the timer-start and finish actions, collector gets the
 * rewarded-ad, banner and init callbacks, and callback wraps the init callback alone.
 */
package app.promotion.state;

import com.google.common.reflect.x_2;
import com.syrorel.shakeit.v7.presentation.mission.blow.BlowMissionViewModel;

import composables.TaskExecutor;

public final class MissionCallbacks {
    public final TaskExecutor collector;
    public final SetItemsWrapper callback;
    public final x_2 launcher;

    public MissionCallbacks(
            BlowMissionViewModel vm,
            ui.UnitAction onStartTimer,
            ui.UnitAction onFinish,
            ui.BiCallback onShowRewardedAd,
            ui.Callback onShowBanner,
            ui.Callback onInit) {
        // onInit is shared by collector and callback, so both hold the same instance.
        this.launcher = new x_2(vm, 1, onStartTimer, onFinish);
        this.collector = new TaskExecutor(vm, onShowRewardedAd, onShowBanner, onInit, 2);
        this.callback = new SetItemsWrapper(onInit);
    }
}
