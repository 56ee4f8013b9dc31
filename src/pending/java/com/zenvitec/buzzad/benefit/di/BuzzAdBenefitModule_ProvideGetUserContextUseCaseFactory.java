/*
 * Supplies a GetUserContextUsecase by taking a UserContextModule from moduleProvider and passing
 * it to the module singleton's provider method. A null from that method is refused before anything
 * is returned.
 */
package com.zenvitec.buzzad.benefit.di;

import c.k.d.o.o;

import com.zenvitec.buzzad.benefit.core.usercontext.di.UserContextModule;
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.GetUserContextUsecase;

import javax.inject.Provider;

public final class BuzzAdBenefitModule_ProvideGetUserContextUseCaseFactory implements Provider<GetUserContextUsecase> {
  public final Provider<UserContextModule> moduleProvider;

  public BuzzAdBenefitModule_ProvideGetUserContextUseCaseFactory(
      Provider<UserContextModule> moduleProvider) {
    this.moduleProvider = moduleProvider;
  }

  @Override
  public GetUserContextUsecase get() {
    // Nothing is stored between calls, so each get() resolves a module and asks for a use case
    // again.
    return provideGetUserContextUseCase(moduleProvider.get());
  }

  public static BuzzAdBenefitModule_ProvideGetUserContextUseCaseFactory create(
      Provider<UserContextModule> moduleProvider) {
    return new BuzzAdBenefitModule_ProvideGetUserContextUseCaseFactory(moduleProvider);
  }

  /**
   * Callers holding a UserContextModule can use this directly and still get the null check.
   */
  public static GetUserContextUsecase provideGetUserContextUseCase(UserContextModule module) {
    GetUserContextUsecase usecase = BuzzAdBenefitModule.INSTANCE.provideGetUserContextUseCase(module);
    // rejects a null result
    o.I(usecase, "Cannot return null from a non-@Nullable @Provides method");
    return usecase;
  }
}
