/*
 * Starts the coroutine that stores a chosen mission on SelectMissionViewModel. It keeps at most
 * one such job tracked by cancelling the previous job before launching a new one.
 */
package com.syrorel.shakeit.v8.feature.editalarm.selectmission;

import com.syrorel.shakeit.v8.core.type.Mission;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import app.permission.PermissionStatus;

public final class MissionSelector {
    public final Object owner;

    public MissionSelector(SelectMissionViewModel viewModel, int kind) {
        // Kind 1 nests a kind-0 selector as owner, and kind 2 nests a kind-1 selector. Only other
        // kinds store the view model itself, which is what selectMission casts owner to.
        switch (kind) {
            case 1:
                this.owner = new MissionSelector(viewModel, 0);
                return;
            case 2:
                this.owner = new MissionSelector(viewModel, 1);
                return;
            default:
                this.owner = viewModel;
                return;
        }
    }

    public void selectMission(Mission mission, PermissionStatus permissionStatus) {
        SelectMissionViewModel viewModel = (SelectMissionViewModel) this.owner;
        Job job = viewModel.getSelectMissionJob();
        if (job != null) {
            job.cancel(null);
        }
        // The field is cleared after the cancel and then replaced by the new job. That job runs
        // performSetSelectedMission with the permission status and mission in the view model's
        // scope.
        viewModel.setSelectMissionJob(null);
        viewModel.setSelectMissionJob(BuildersKt.launch(viewModel.coroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SelectMissionViewModelKtKt.performSetSelectedMission(viewModel, permissionStatus, mission, continuation)));
    }
}
