/*
 * Builds the point component: the nested Builder stores a PointModules, and build() will not go on
 * until one is set. The resulting component answers pointUseCase() through the use-case factory's
 * static method, which asks that module for a new use case and throws NullPointerException if it
 * gets null.
 */
package com.zenvitec.lib.point;

import dagger.internal.Preconditions;

import com.zenvitec.lib.point.domain.PointUseCase;

public final class DaggerPointComponent implements PointComponent {
  public final PointModules pointModules;

  public DaggerPointComponent(PointModules pointModule) {
    this.pointModules = pointModule;
  }

  public static PointComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public PointUseCase pointUseCase() {
    return PointModules_ProvidesPointUseCaseFactory.providesPointUseCase(pointModules);
  }

  public static final class Builder implements PointComponent.Builder {
    public PointModules pointModules;

    public Builder() {
    }

    @Override
    public PointComponent.Builder pointModule(PointModules pointModule) {
      // Null is rejected as soon as it is passed, so build() only fails when pointModule was never
      // called.
      if (pointModule == null) {
        throw new NullPointerException();
      }
      this.pointModules = pointModule;
      return this;
    }

    @Override
    public PointComponent build() {
      // fails when no module has been set
      Preconditions.checkBuilderRequirement(pointModules, PointModules.class);
      return new DaggerPointComponent(pointModules);
    }
  }
}
