package com.syrorel.shakeit.v7.presentation.mission.blow;

import kotlinx.coroutines.P_2;

import com.syrorel.shakeit.analytics.AnalyticsClient;
import com.syrorel.shakeit.core.consent.ConsentDependent;
import com.syrorel.shakeit.frontend.ApplicationComponent;
import com.syrorel.shakeit.frontend.MapKeyComponent;

import notification.Notifier;

/**
 * 액티비티 컨텍스트가 준비되면 의존성을 주입합니다.
 *
 */
public final class BlowMissionContextListener implements e.b_2 {
  public final BlowMissionActivity activity;

  public BlowMissionContextListener(BlowMissionActivity activity) {
    this.activity = activity;
  }

  /**
   * Runs when the context becomes available and injects fields once; the flag stops a second
   * injection on later calls.
   */
  @Override
  public final void a(androidx.activity.p_2 context) {
    if (!(this.activity).injected) {
      (this.activity).injected = true;
      // The component is cast through the marker type to reach the app-level providers.
      MapKeyComponent mapKeyComponent = (MapKeyComponent) (BlowMissionMarker) (this.activity).b();
      ApplicationComponent applicationComponent = mapKeyComponent.appComponent;
      AnalyticsClient analyticsClient = (AnalyticsClient) applicationComponent.analyticsClientProvider.get();
      this.activity.analyticsClient = analyticsClient;
      ConsentDependent consentGate = (ConsentDependent) applicationComponent.consentProvider.get();
      this.activity.consentManager = consentGate;
      Notifier notifier = (Notifier) applicationComponent.notifierProvider.get();
      this.activity.notificationPoster = notifier;
      this.activity.permissionHelper = mapKeyComponent.remoteConfigUseCase();
      ha.e_2 defaultDispatcher = P_2.a;
      this.activity.resultSent = ha.d_2.b;
      // Width is computed from the application context, not the activity.
      this.activity.creativeWidth = W8.a_2.d(applicationComponent.applicationContextModule.a);
    };
  }
}
