/*
 * Supplies FetchAdUseCase instances from two providers. get asks both providers for a value on
 * every call and builds a new use case, so nothing is cached here. create only wraps the
 * providers, and newInstance builds directly from ready repositories.
 */
package com.zenvitec.buzzad.benefit.core.ad;

import com.zenvitec.buzzad.benefit.core.ad.domain.repository.AdRepository;
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository;

import javax.inject.Provider;

public final class FetchAdUseCase_Factory implements Provider<FetchAdUseCase> {
    public final Provider<AdRepository> adRepositoryProvider;

    public final Provider<BuzzAdSessionRepository> sessionRepositoryProvider;

    public FetchAdUseCase_Factory(Provider<AdRepository> adRepositoryProvider, Provider<BuzzAdSessionRepository> sessionRepositoryProvider) {
        this.adRepositoryProvider = adRepositoryProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    @Override
    public FetchAdUseCase get() {
        // Each call returns a distinct use case; whether the repositories are shared depends on
        // the providers.
        return newInstance(adRepositoryProvider.get(), sessionRepositoryProvider.get());
    }

    public static FetchAdUseCase_Factory create(
            Provider<AdRepository> adRepositoryProvider, Provider<BuzzAdSessionRepository> sessionRepositoryProvider) {
        return new FetchAdUseCase_Factory(adRepositoryProvider, sessionRepositoryProvider);
    }

    public static FetchAdUseCase newInstance(
            AdRepository adRepository, BuzzAdSessionRepository sessionRepository) {
        return new FetchAdUseCase(adRepository, sessionRepository);
    }
}
