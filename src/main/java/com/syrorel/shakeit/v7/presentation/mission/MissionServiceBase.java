/*
 * Base service that builds its dependency component lazily and injects itself once when created.
 * The cast in onCreate means the concrete subclass must be MissionService, or creation fails with
 * ClassCastException.
 */
package com.syrorel.shakeit.v7.presentation.mission;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class MissionServiceBase extends LifecycleService implements GeneratedComponentManager<Object> {

  public volatile ServiceComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on componentLock creates exactly one manager. The volatile field lets
    // other threads see it fully built.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The flag stops a second injection, and injection finishes before super.onCreate runs.
    if (!injected) {
      injected = true;
      MissionServiceComponent component = (MissionServiceComponent) generatedComponent();
      MissionService missionService = (MissionService) this;
      ((MissionServiceMembersInjector) component).injectMissionService(missionService);
    }
    super.onCreate();
  }
}
