package com.zenvitec.buzzad.benefit.privacy;

import com.zenvitec.buzzad.benefit.privacy.domain.repository.PrivacyPolicyRepository;

import w.a.a;

/**
 * Builds a PrivacyPolicyUseCase from two providers.
 */
public final class PrivacyPolicyUseCase_Factory implements a {
  public final a<PrivacyPolicyRepository> repositoryProvider;

  public final a<PrivacyPolicyEventManager> eventManagerProvider;

  public PrivacyPolicyUseCase_Factory(a<PrivacyPolicyRepository> repositoryProvider,
      a<PrivacyPolicyEventManager> eventManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public PrivacyPolicyUseCase get() {
    // Each call asks both providers again and returns a new use case, so nothing is cached here.
    return newInstance(repositoryProvider.get(), eventManagerProvider.get());
  }

  public static PrivacyPolicyUseCase_Factory create(
      a<PrivacyPolicyRepository> repositoryProvider,
      a<PrivacyPolicyEventManager> eventManagerProvider) {
    return new PrivacyPolicyUseCase_Factory(repositoryProvider, eventManagerProvider);
  }

  /**
   * Static entry point that skips the providers when the caller already holds both dependencies.
   */
  public static PrivacyPolicyUseCase newInstance(PrivacyPolicyRepository repository,
      PrivacyPolicyEventManager eventManager) {
    return new PrivacyPolicyUseCase(repository, eventManager);
  }
}
