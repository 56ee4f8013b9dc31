/*
 * Injects the blow mission screen's dependencies the first time the activity's context becomes
 * available. It reads providers from the application component and fills the activity's fields:
 * the analytics client, consent gate, notifier, remote-config use case, IO dispatcher and screen
 * width. The activity's injected flag stops any later callback from repeating this.
 */
package com.syrorel.shakeit.v7.presentation.mission.blow;

import kotlinx.coroutines.Dispatchers;

import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient;
import com.syrorel.shakeit.core.consent.ConsentDependent;
import com.syrorel.shakeit.frontend.ApplicationComponent;
import com.syrorel.shakeit.frontend.MapKeyComponent;

import notification.Notifier;

/**
 * 액티비티 컨텍스트가 준비되면 의존성을 주입합니다.
 *
 */
public final class BlowMissionContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
  public final BlowMissionActivity activity;

  public BlowMissionContextListener(BlowMissionActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(android.content.Context context) {
    // The flag is set before any work runs, so a repeated callback does nothing.
    if (!(this.activity).injected) {
      (this.activity).injected = true;
      // The generated component must also be a BlowMissionListener and a MapKeyComponent, or these
      // casts throw.
      MapKeyComponent mapKeyComponent = (MapKeyComponent) (BlowMissionListener) (this.activity).generatedComponent();
      ApplicationComponent applicationComponent = mapKeyComponent.appComponent;
      ShakeItAnalyticsClient analyticsClient = (ShakeItAnalyticsClient) applicationComponent.analyticsClientProvider.get();
      this.activity.analyticsClient = analyticsClient;
      ConsentDependent consentGate = (ConsentDependent) applicationComponent.consentManager.get();
      this.activity.consentManager = consentGate;
      Notifier notifier = (Notifier) applicationComponent.appPreferences.get();
      this.activity.notificationPoster = notifier;
      this.activity.permissionHelper = mapKeyComponent.remoteConfigUseCase();
      kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
      this.activity.resultSent = Dispatchers.getIO();
      android.util.DisplayMetrics metrics = applicationComponent.context.a.getResources().getDisplayMetrics();
      // Converts the pixel width to dp and truncates it. For example, 1080 px at density 2.625
      // gives 411.43, stored as 411.
      this.activity.creativeWidth = (int) (metrics.widthPixels / metrics.density);
    };
  }
}
