package com.syrorel.shakeit.v8.feature.editdiary.main;

import kotlinx.coroutines.G_2;

public final class SaveAction {
    public final EditDiaryViewModel viewModel;

    public SaveAction(EditDiaryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void save() {
        // One view model supplies both the scope and the save block passed to G_2.B.
        EditDiaryViewModel viewModel = this.viewModel;
        G_2.B(viewModel.getScope(), null, null, new EditDiaryViewModel$performSave$1(viewModel, null), 3);
    }
}
