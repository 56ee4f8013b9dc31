/*
 * Provider for ApplicationEventTracker, which takes no dependencies; create hands back one shared
 * factory held in InstanceHolder, while get still builds a new tracker on each call.
 */
package com.zenvitec.buzzad.benefit.core.application;

import javax.inject.Provider;
public final class ApplicationEventTracker_Factory implements Provider<ApplicationEventTracker> {
  @Override
  public ApplicationEventTracker get() {
    return newInstance();
  }

  public static ApplicationEventTracker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApplicationEventTracker newInstance() {
    return new ApplicationEventTracker();
  }

  public static final class InstanceHolder {
    public static final ApplicationEventTracker_Factory INSTANCE = new ApplicationEventTracker_Factory();
  }
}
