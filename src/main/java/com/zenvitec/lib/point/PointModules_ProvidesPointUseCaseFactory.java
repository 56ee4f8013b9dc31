/*
 * Wraps PointModules.providesPointUseCase as a javax.inject Provider; DaggerPointComponent calls
 * the static method directly without creating an instance. That method asks the module for a new
 * use case, with its whole repository chain, and throws NullPointerException if it gets null.
 */
package com.zenvitec.lib.point;

import dagger.internal.Preconditions;

import com.zenvitec.lib.point.domain.PointUseCase;

import javax.inject.Provider;

public final class PointModules_ProvidesPointUseCaseFactory implements Provider {
  public final PointModules module;

  public PointModules_ProvidesPointUseCaseFactory(PointModules module) {
    this.module = module;
  }

  @Override
  public PointUseCase get() {
    return providesPointUseCase(module);
  }

  public static PointModules_ProvidesPointUseCaseFactory create(PointModules module) {
    return new PointModules_ProvidesPointUseCaseFactory(module);
  }

  public static PointUseCase providesPointUseCase(PointModules instance) {
    PointUseCase useCase = instance.providesPointUseCase();
    // rejects a null result
    Preconditions.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
    return useCase;
  }
}
