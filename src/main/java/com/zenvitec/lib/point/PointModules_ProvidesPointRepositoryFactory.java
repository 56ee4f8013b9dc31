/*
 * Wraps PointModules.providesPointRepository as a javax.inject Provider. get() delegates to the
 * static method, which asks the module for a repository and throws NullPointerException on null.
 * Each call builds a new PointRepositoryImpl over a new data source, so instances are never shared
 * between calls.
 */
package com.zenvitec.lib.point;

import dagger.internal.Preconditions;

import com.zenvitec.lib.point.domain.repository.PointRepository;

import javax.inject.Provider;

public final class PointModules_ProvidesPointRepositoryFactory implements Provider {
  public final PointModules module;

  public PointModules_ProvidesPointRepositoryFactory(PointModules module) {
    this.module = module;
  }

  @Override
  public PointRepository get() {
    return providesPointRepository(module);
  }

  public static PointModules_ProvidesPointRepositoryFactory create(PointModules module) {
    return new PointModules_ProvidesPointRepositoryFactory(module);
  }

  public static PointRepository providesPointRepository(PointModules instance) {
    PointRepository repository = instance.providesPointRepository();
    // rejects a null result
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
