/*
 * Builds FetchCpsCategoryUseCase objects from a repository provider. get takes a repository from
 * the provider on every call and wraps it in a new use case. create only stores the provider, and
 * newInstance skips the provider entirely.
 */
package com.zenvitec.buzzad.benefit.core.ad;

import com.zenvitec.buzzad.benefit.core.ad.domain.repository.CpsCategoryRepository;

import javax.inject.Provider;

public final class FetchCpsCategoryUseCase_Factory implements Provider<FetchCpsCategoryUseCase> {
  public final Provider<CpsCategoryRepository> repositoryProvider;

  public FetchCpsCategoryUseCase_Factory(Provider<CpsCategoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchCpsCategoryUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static FetchCpsCategoryUseCase_Factory create(
      Provider<CpsCategoryRepository> repositoryProvider) {
    return new FetchCpsCategoryUseCase_Factory(repositoryProvider);
  }

  public static FetchCpsCategoryUseCase newInstance(CpsCategoryRepository repository) {
    return new FetchCpsCategoryUseCase(repository);
  }
}
