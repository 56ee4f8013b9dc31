package com.syrorel.shakeit.v7.presentation.main

/**
 * Forwards a time tick to alarmListViewModel.onTimeTick.
 */
internal fun MainActivity.subscribeTimeTick() {
    alarmListViewModel.onTimeTick()
}
