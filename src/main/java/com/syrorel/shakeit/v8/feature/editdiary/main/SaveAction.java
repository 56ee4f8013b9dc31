/*
 * Starts a save by launching a coroutine in the view model's scope that runs performSave on the
 * same view model. save returns at once without waiting for the save to finish.
 */
package com.syrorel.shakeit.v8.feature.editdiary.main;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SaveAction {
    public final EditDiaryViewModel viewModel;

    public SaveAction(EditDiaryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void save() {
        // The lambda captures this local copy, so the coroutine works on the view model held at
        // launch time.
        EditDiaryViewModel viewModel = this.viewModel;
        BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PerformSaveKt.performSave(viewModel, continuation));
    }
}
