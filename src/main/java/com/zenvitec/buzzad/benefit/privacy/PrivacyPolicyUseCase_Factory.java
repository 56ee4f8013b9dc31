/*
 * Builds PrivacyPolicyUseCase instances for dependency injection: create wraps two providers, and
 * each get call pulls a repository and an event manager from them and hands both to newInstance.
 */
package com.zenvitec.buzzad.benefit.privacy;

import com.zenvitec.buzzad.benefit.privacy.domain.repository.PrivacyPolicyRepository;

import javax.inject.Provider;
public final class PrivacyPolicyUseCase_Factory implements Provider {
  public final Provider<PrivacyPolicyRepository> repositoryProvider;

  public final Provider<PrivacyPolicyEventManager> eventManagerProvider;

  public PrivacyPolicyUseCase_Factory(Provider<PrivacyPolicyRepository> repositoryProvider,
      Provider<PrivacyPolicyEventManager> eventManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  /**
   * Both providers are queried on every call, so each result is a new use case built from whatever
   * the providers return at that moment.
   */
  @Override
  public PrivacyPolicyUseCase get() {
    return newInstance(repositoryProvider.get(), eventManagerProvider.get());
  }

  public static PrivacyPolicyUseCase_Factory create(
      Provider<PrivacyPolicyRepository> repositoryProvider,
      Provider<PrivacyPolicyEventManager> eventManagerProvider) {
    return new PrivacyPolicyUseCase_Factory(repositoryProvider, eventManagerProvider);
  }

  /**
   * Builds directly from ready dependencies, with no providers involved.
   */
  public static PrivacyPolicyUseCase newInstance(PrivacyPolicyRepository repository,
      PrivacyPolicyEventManager eventManager) {
    return new PrivacyPolicyUseCase(repository, eventManager);
  }
}
