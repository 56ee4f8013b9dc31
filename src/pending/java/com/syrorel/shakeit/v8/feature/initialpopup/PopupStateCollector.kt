/*
 * Publishes each filtered popup list by overwriting the view model's popupState value with it.
 */
package com.syrorel.shakeit.v8.feature.initialpopup

import popup.PopupItem

internal class PopupStateCollector(
    private val viewModel: InitialPopupViewModel
) {
    suspend operator fun invoke(filteredStates: List<PopupItem>) {
        viewModel.popupState.value = filteredStates
    }
}
