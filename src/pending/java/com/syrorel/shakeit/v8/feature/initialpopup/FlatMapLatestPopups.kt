/*
 * Streams the live popup list into a caller's collector. Five PermissionFlow sources, each built
 * over the repository's activity state with its own integer selector, are merged into a
 * PermissionPopupState. That state is joined with a data-store preference flow and passed, with
 * the removed set, to PopupStateFilter. emitAll keeps forwarding lists until upstream ends or the
 * caller is cancelled.
 */
package com.syrorel.shakeit.v8.feature.initialpopup

import com.syrorel.shakeit.core.consent.SourceFlow
import com.syrorel.shakeit.data.permission.repository.PermissionFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import popup.PopupItem

internal class FlatMapLatestPopups(
    private val viewModel: InitialPopupViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<List<PopupItem>>,
        forcedRemovedPopups: Set<PopupItem>
    ) {
        val permRepo = viewModel.permissionRepository
        // distinctUntilChanged stops an unchanged flag from rebuilding the list, and flowOn runs
        // the permission checks on the repository dispatcher; the four flows below repeat this
        // setup.
        val exactAlarmFlow: Flow<Boolean> = PermissionFlow(
            permRepo.activityState,
            permRepo,
            1
        )
            .distinctUntilChanged()
            .flowOn(permRepo.dispatcher)
        val batteryFlow: Flow<Boolean> = PermissionFlow(
            permRepo.activityState,
            permRepo,
            4
        )
            .distinctUntilChanged()
            .flowOn(permRepo.dispatcher)
        val fullScreenFlow: Flow<Boolean> = PermissionFlow(
            permRepo.activityState,
            permRepo,
            2
        )
            .distinctUntilChanged()
            .flowOn(permRepo.dispatcher)
        val overlayFlow: Flow<Boolean> = PermissionFlow(
            permRepo.activityState,
            permRepo,
            0
        )
            .distinctUntilChanged()
            .flowOn(permRepo.dispatcher)
        val alarmChannelFlow: Flow<Boolean> = PermissionFlow(
            permRepo.activityState,
            permRepo,
            3
        )
            .distinctUntilChanged()
            .flowOn(permRepo.dispatcher)
        val prefFlow = SourceFlow(viewModel.preferenceRepository.localDataSource.dataStore.data, 17)
        // Nothing is emitted until all six sources have produced a value; after that, any single
        // change reruns the filter with the latest value of each.
        collector.emitAll(
            combine(exactAlarmFlow, batteryFlow, fullScreenFlow, overlayFlow, alarmChannelFlow) { exact, battery, fullScreen, overlay, channel ->
                PopupPermissionCombiner().invoke(exact, battery, fullScreen, overlay, channel)
            }
                .combine(prefFlow) { state, isInitial ->
                    PopupStateFilter(viewModel, forcedRemovedPopups).invoke(state, isInitial)
                }
        )
    }
}
