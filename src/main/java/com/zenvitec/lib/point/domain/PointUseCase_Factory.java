/*
 * Provider that builds a new PointUseCase on each get call, taking the repository from an injected
 * repository provider.
 */
package com.zenvitec.lib.point.domain;

import com.zenvitec.lib.point.domain.repository.PointRepository;

import javax.inject.Provider;

public final class PointUseCase_Factory implements Provider {
    public final Provider<PointRepository> repositoryProvider;

    public PointUseCase_Factory(Provider<PointRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static PointUseCase_Factory create(Provider<PointRepository> repositoryProvider) {
        return new PointUseCase_Factory(repositoryProvider);
    }

    /**
     * Builds straight from a repository that is already in hand, without going through a provider.
     */
    public static PointUseCase newInstance(PointRepository repository) {
        return new PointUseCase(repository);
    }

    @Override
    public PointUseCase get() {
        // Asks the provider for a repository on every call, and each call returns a fresh use
        // case.
        return newInstance(repositoryProvider.get());
    }
}
