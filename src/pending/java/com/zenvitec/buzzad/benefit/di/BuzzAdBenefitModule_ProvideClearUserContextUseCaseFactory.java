/*
 * Supplies a ClearUserContextUsecase by resolving a UserContextModule from moduleProvider and
 * passing it to the module singleton. A null result is refused rather than handed to the graph.
 */
package com.zenvitec.buzzad.benefit.di;

import c.k.d.o.o;

import com.zenvitec.buzzad.benefit.core.usercontext.di.UserContextModule;
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.ClearUserContextUsecase;

import javax.inject.Provider;

public final class BuzzAdBenefitModule_ProvideClearUserContextUseCaseFactory implements Provider<ClearUserContextUsecase> {
  public final Provider<UserContextModule> moduleProvider;

  public BuzzAdBenefitModule_ProvideClearUserContextUseCaseFactory(
      Provider<UserContextModule> moduleProvider) {
    this.moduleProvider = moduleProvider;
  }

  @Override
  public ClearUserContextUsecase get() {
    // The module is resolved on every call, so moduleProvider alone decides whether the same
    // UserContextModule is reused.
    return provideClearUserContextUseCase(moduleProvider.get());
  }

  public static BuzzAdBenefitModule_ProvideClearUserContextUseCaseFactory create(
      Provider<UserContextModule> moduleProvider) {
    // Each call to create builds a new factory, unlike the factories with no inputs, which share
    // one holder instance.
    return new BuzzAdBenefitModule_ProvideClearUserContextUseCaseFactory(moduleProvider);
  }

  public static ClearUserContextUsecase provideClearUserContextUseCase(UserContextModule module) {
    ClearUserContextUsecase usecase = BuzzAdBenefitModule.INSTANCE.provideClearUserContextUseCase(module);
    // rejects a null result
    o.I(usecase, "Cannot return null from a non-@Nullable @Provides method");
    return usecase;
  }
}
