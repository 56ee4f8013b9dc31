/*
 * Marks the popup as consumed through the view model's preference repository when invoked.
 */
package com.syrorel.shakeit.v8.feature.initialpopup

import kotlinx.coroutines.CoroutineScope

internal class ConsumePopupCollector(
    private val viewModel: InitialPopupViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.preferenceRepository.markPopupConsumed()
    }
}
