/*
 * Wraps PointModules.providesPointServiceApi as a javax.inject Provider. get() delegates to the
 * static method, which asks the module for a PointServiceApi and throws NullPointerException on
 * null. Each call returns a new API whose client base path is the module's base URL.
 */
package com.zenvitec.lib.point;

import dagger.internal.Preconditions;

import com.zenvitec.point.api.PointServiceApi;

import javax.inject.Provider;

public final class PointModules_ProvidesPointServiceApiFactory implements Provider {
  public final PointModules module;

  public PointModules_ProvidesPointServiceApiFactory(PointModules module) {
    this.module = module;
  }

  @Override
  public PointServiceApi get() {
    return providesPointServiceApi(module);
  }

  public static PointModules_ProvidesPointServiceApiFactory create(PointModules module) {
    return new PointModules_ProvidesPointServiceApiFactory(module);
  }

  public static PointServiceApi providesPointServiceApi(PointModules instance) {
    PointServiceApi api = instance.providesPointServiceApi();
    // rejects a null result
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
