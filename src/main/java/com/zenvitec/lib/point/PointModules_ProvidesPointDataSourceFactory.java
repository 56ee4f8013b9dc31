/*
 * Wraps PointModules.providesPointDataSource as a javax.inject Provider. Both get() and the static
 * providesPointDataSource call the module and throw NullPointerException if it returns null, so
 * callers never receive a null data source. Each call yields a new PointRemoteDataSource built
 * from the module's base URL and token.
 */
package com.zenvitec.lib.point;

import dagger.internal.Preconditions;

import com.zenvitec.lib.point.data.source.PointDataSource;

import javax.inject.Provider;

public final class PointModules_ProvidesPointDataSourceFactory implements Provider {
  public final PointModules module;

  public PointModules_ProvidesPointDataSourceFactory(PointModules module) {
    this.module = module;
  }

  @Override
  public PointDataSource get() {
    return providesPointDataSource(module);
  }

  public static PointModules_ProvidesPointDataSourceFactory create(PointModules module) {
    return new PointModules_ProvidesPointDataSourceFactory(module);
  }

  public static PointDataSource providesPointDataSource(PointModules instance) {
    PointDataSource source = instance.providesPointDataSource();
    // rejects a null result
    Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
    return source;
  }
}
