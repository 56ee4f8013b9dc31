/*
 * Exposes the sleep screen's banner ad state as a StateFlow by mapping the repository's banner ad
 * unit id stream through SleepFlowMapper kind 0.
 */
package com.syrorel.shakeit.v8.feature.sleep.main;

import repository.AdRepository;
import base.BaseViewModel;

import com.syrorel.shakeit.core.admob.AdMobConfig;
import com.syrorel.shakeit.data.ad.repository.AdRepositoryImpl;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class SleepAdViewModel
extends BaseViewModel
{
   public final StateFlow adState;

   public SleepAdViewModel(AdRepository adRepository)
   {
      super();
      // Requires the AdRepositoryImpl implementation, because any other AdRepository fails this
      // cast.
      Flow adUnitIdFlow = ((AdRepositoryImpl)adRepository).getSleepBannerAdUnitIdFlow();
      // Starts eagerly, so adState holds AdMobConfig.INSTANCE until the mapped flow first emits.
      this.adState = FlowKt.stateIn(new SleepFlowMapper(adUnitIdFlow, 0), this.getScope(), SharingStarted.Companion.getEagerly(), AdMobConfig.INSTANCE);
   }
}
