/*
 * Provides the module's LoadAdIdUseCase through a factory with no dependencies. Because it has no
 * inputs, create hands out the single holder instance rather than a new factory.
 */
package com.zenvitec.buzzad.benefit.di;

import c.k.d.o.o;

import com.zenvitec.buzzad.benefit.core.auth.LoadAdIdUseCase;

import javax.inject.Provider;

public final class BuzzAdBenefitModule_ProvideLoadAdIdUseCaseFactory implements Provider<LoadAdIdUseCase> {
  @Override
  public LoadAdIdUseCase get() {
    return provideLoadAdIdUseCase();
  }

  public static BuzzAdBenefitModule_ProvideLoadAdIdUseCaseFactory create() {
    // The holder class is initialised on its first access, so the factory is created once and only
    // when it is first needed.
    return InstanceHolder.INSTANCE;
  }

  public static LoadAdIdUseCase provideLoadAdIdUseCase() {
    // The factory holds no instance of its own, so repeated calls get whatever the module returns
    // each time.
    LoadAdIdUseCase useCase = BuzzAdBenefitModule.INSTANCE.provideLoadAdIdUseCase();
    // rejects a null result
    o.I(useCase, "Cannot return null from a non-@Nullable @Provides method");
    return useCase;
  }

  public static final class InstanceHolder {
    public static final BuzzAdBenefitModule_ProvideLoadAdIdUseCaseFactory INSTANCE = new BuzzAdBenefitModule_ProvideLoadAdIdUseCaseFactory();
  }
}
