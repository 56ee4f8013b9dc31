/*
 * Rebuilds the popup pipeline whenever consentStates emits: transformLatest cancels the running
 * FlatMapLatestPopups for the previous removed set and starts one for the new set, and each
 * emitted list is written into popupState.
 */
package com.syrorel.shakeit.v8.feature.initialpopup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.transformLatest

internal class PopupStateObserver(
    private val viewModel: InitialPopupViewModel
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.consentStates.transformLatest { removed ->
            FlatMapLatestPopups(viewModel).invoke(this, removed)
        }.collectLatest { PopupStateCollector(viewModel).invoke(it) }
    }
}
