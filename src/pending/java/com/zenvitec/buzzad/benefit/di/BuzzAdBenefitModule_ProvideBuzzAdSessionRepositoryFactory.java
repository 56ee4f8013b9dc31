/*
 * Supplies a BuzzAdSessionRepository to the dependency graph. It pulls a BuzzAdBenefitCore from
 * coreProvider and hands it to the provider method on the module singleton. get() keeps nothing
 * between calls, so each call asks coreProvider and the module again, and any sharing of instances
 * is left to them.
 */
package com.zenvitec.buzzad.benefit.di;

import c.k.d.o.o;

import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository;

import javax.inject.Provider;

public final class BuzzAdBenefitModule_ProvideBuzzAdSessionRepositoryFactory implements Provider<BuzzAdSessionRepository> {
  public final Provider<BuzzAdBenefitCore> coreProvider;

  public BuzzAdBenefitModule_ProvideBuzzAdSessionRepositoryFactory(
      Provider<BuzzAdBenefitCore> coreProvider) {
    this.coreProvider = coreProvider;
  }

  @Override
  public BuzzAdSessionRepository get() {
    return provideBuzzAdSessionRepository(coreProvider.get());
  }

  public static BuzzAdBenefitModule_ProvideBuzzAdSessionRepositoryFactory create(
      Provider<BuzzAdBenefitCore> coreProvider) {
    return new BuzzAdBenefitModule_ProvideBuzzAdSessionRepositoryFactory(coreProvider);
  }

  public static BuzzAdSessionRepository provideBuzzAdSessionRepository(
      BuzzAdBenefitCore core) {
    // The static form lets a caller that already holds a core skip the provider while keeping the
    // same null check.
    BuzzAdSessionRepository repository = BuzzAdBenefitModule.INSTANCE.provideBuzzAdSessionRepository(core);
    // rejects a null result
    o.I(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
