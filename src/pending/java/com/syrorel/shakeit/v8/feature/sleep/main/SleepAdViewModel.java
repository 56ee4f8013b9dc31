package com.syrorel.shakeit.v8.feature.sleep.main;

import ad.AdRepository;
import base.BaseViewModel;

import com.syrorel.shakeit.core.admob.AdMobConfig;
import com.syrorel.shakeit.data.ad.repository.AdRepositoryImpl;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.K0;
import kotlinx.coroutines.flow.R0_2;

public final class SleepAdViewModel
extends BaseViewModel
{
   public final K0 adState;

   public SleepAdViewModel(AdRepository adRepository)
   {
      super();
      Flow adUnitIdFlow = ((AdRepositoryImpl)adRepository).getSleepBannerAdUnitIdFlow();
      // AdMobConfig.INSTANCE is shown until the banner ad unit id flow first emits through the
      // mapper.
      this.adState = kotlinx.coroutines.flow.k_2.A(new SleepFlowMapper(adUnitIdFlow, 0), this.getScope(), R0_2.a, AdMobConfig.INSTANCE);
   }
}
