package com.syrorel.shakeit.v7.presentation.mission;

import androidx.lifecycle.LifecycleService;

import com.syrorel.shakeit.frontend.MissionServiceInjector;

/**
 * Injection happens once in onCreate, before the lifecycle super call, so fields are set before
 * any lifecycle observer runs.
 */
public abstract class MissionServiceBase extends LifecycleService implements g9.b_2 {

  public volatile e9.h_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object b() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new e9.h_2(this);
        }
      }
    }
    return componentManager.b();
  }

  @Override
  public void onCreate() {
    // The flag guards against injecting twice if onCreate is re-entered.
    if (!injected) {
      injected = true;
      MissionServiceComponent component = (MissionServiceComponent) b();
      MissionService missionService = (MissionService) this;
      ((MissionServiceInjector) component).injectMissionService(missionService);
    }
    super.onCreate();
  }
}
