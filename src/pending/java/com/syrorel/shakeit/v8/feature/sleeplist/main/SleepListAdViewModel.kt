/*
 * Provides the sleep list's rewarded ad unit id as a cold flow that queries the repository on each
 * collection.
 */
package com.syrorel.shakeit.v8.feature.sleeplist.main

import repository.AdRepository
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.flow

class SleepListAdViewModel(adRepository: AdRepository) : ViewModel() {

    val rewardedAdUnitIdStream = flow { emit(adRepository.getSleepListRewardedAdUnitId()) }

}
