/*
 * Feeds ad unit ids from the alarm list view model into the native ad loader, starting once the
 * alarm list tab is first selected.
 */
package com.syrorel.shakeit.v7.presentation.main

import com.syrorel.shakeit.v7.data.model.Tab
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest

suspend fun MainActivity.loadAlarmListNativeAdFlow() {
    getMainViewModel().selectedTabFlow
        .filter { it == Tab.ALARM_LIST } // 알람 탭 선택시에만 Collect
        .flatMapLatest {
            getAlarmListViewModel().nativeAdUnitIdFlow
        }
        .collectLatest {
            loadAlarmListNativeAdUnit(it)
        }
}
