/*
 * Swaps the mission screen's ad using the shared BaseMissionActivity.eventBusState. destroyAd
 * empties that state and tears down the AdMob or Max view it held. loadAd runs destroyAd first,
 * then launches a new load that is handed the same state, so the loader instance lock covers both
 * steps.
 */
package com.syrorel.shakeit.v7.presentation.mission;

import android.content.Context;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.BaseAdView;

import com.syrorel.shakeit.core.consent.ConsentDependent;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.ads.ui.NoOpAdListener;
import repository.AdRepository;

public final class MissionAdLoader {

  public final synchronized void destroyAd() {
    MutableStateFlow adViewState = BaseMissionActivity.eventBusState;
    AdViewInfo adViewInfo = (AdViewInfo) adViewState.getValue();
    if (adViewInfo == null) return; // 아무것도 안 함

    // The state is cleared before the view is torn down, so collectors see null first. A null
    // state means there is no ad, and the method returns early.
    adViewState.setValue(null);

    if (adViewInfo instanceof AdMobAdViewInfo) {
      BaseAdView adView = ((AdMobAdViewInfo) adViewInfo).adView;
      adView.setAdListener(new NoOpAdListener());
      adView.destroy();
    } else if (adViewInfo instanceof MaxAdViewInfo) {
      MaxAdView adView = ((MaxAdViewInfo) adViewInfo).adView;
      // A failure during Max teardown is logged and not rethrown. AdViewInfo types other than
      // these two are cleared from the state but never destroyed.
      try {
        adView.setListener(null);
        adView.stopAutoRefresh();
        adView.destroy();
      } catch (Throwable t) {
        logging.AdErrorLogger.errorThrowable(t);
      }
    }
  }

  public final synchronized void loadAd(Context context, AdRepository adRepository, boolean isUsb, CoroutineScope coroutineScope, CoroutineDispatcher mainDispatcher, ConsentDependent consentGate) {
    this.destroyAd();
    MissionAdLoadKt.launchMissionAdLoad(coroutineScope, mainDispatcher, adRepository, context, isUsb, consentGate, BaseMissionActivity.eventBusState);
  }
}
