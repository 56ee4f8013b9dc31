package com.syrorel.shakeit.v7.presentation.main

import kotlinx.coroutines.flow.collectLatest

/**
 * Suspends while collecting stepPermitted, passing the latest value each time to onStepPermitted.
 */
internal suspend fun MainActivity.subscribeStepOn() {
    myDayViewModel.stepPermitted.collectLatest { onStepPermitted(it) }
}
