/*
 * Supplies a SetPointInfoUsecase by resolving a UserContextModule from moduleProvider and
 * delegating to the module singleton. A null result is refused rather than returned.
 */
package com.zenvitec.buzzad.benefit.di;

import c.k.d.o.o;

import com.zenvitec.buzzad.benefit.core.usercontext.di.UserContextModule;
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.SetPointInfoUsecase;

import javax.inject.Provider;

public final class BuzzAdBenefitModule_ProvideSetPointInfoUseCaseFactory implements Provider<SetPointInfoUsecase> {
  public final Provider<UserContextModule> moduleProvider;

  public BuzzAdBenefitModule_ProvideSetPointInfoUseCaseFactory(
      Provider<UserContextModule> moduleProvider) {
    this.moduleProvider = moduleProvider;
  }

  @Override
  public SetPointInfoUsecase get() {
    // The module is fetched on every call, so reuse of the module or the use case depends on the
    // provider and the module, not on this factory.
    return provideSetPointInfoUseCase(moduleProvider.get());
  }

  public static BuzzAdBenefitModule_ProvideSetPointInfoUseCaseFactory create(
      Provider<UserContextModule> moduleProvider) {
    // Each call to create builds a fresh factory around the given provider; the factory itself
    // keeps no other state.
    return new BuzzAdBenefitModule_ProvideSetPointInfoUseCaseFactory(moduleProvider);
  }

  public static SetPointInfoUsecase provideSetPointInfoUseCase(UserContextModule module) {
    SetPointInfoUsecase usecase = BuzzAdBenefitModule.INSTANCE.provideSetPointInfoUseCase(module);
    // rejects a null result
    o.I(usecase, "Cannot return null from a non-@Nullable @Provides method");
    return usecase;
  }
}
