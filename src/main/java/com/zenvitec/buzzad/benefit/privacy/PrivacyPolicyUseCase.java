/*
 * Exposes the stored privacy-policy acceptance flag and lets callers change it, sending reads and
 * writes to the repository and listener registration to the event manager.
 */
package com.zenvitec.buzzad.benefit.privacy;

import com.zenvitec.buzzad.benefit.privacy.domain.repository.PrivacyPolicyRepository;

public final class PrivacyPolicyUseCase {
    public final PrivacyPolicyRepository repository;
    public final PrivacyPolicyEventManager eventManager;

    public PrivacyPolicyUseCase(PrivacyPolicyRepository repository, PrivacyPolicyEventManager eventManager) {
        this.repository = repository;
        this.eventManager = eventManager;
    }

    public final boolean isAccepted() {
        return repository.isAccepted();
    }

    public final void registerPrivacyPolicyUpdateListener(PrivacyPolicyEventListener listener) {
        eventManager.registerPrivacyPolicyUpdatedEventListener(listener);
    }

    public final void unregisterPrivacyPolicyUpdateListener(PrivacyPolicyEventListener listener) {
        eventManager.unregisterPrivacyPolicyUpdatedEventListener(listener);
    }

    /**
     * The repository is written before the event is sent; swapping the two calls would let
     * listeners run before the new status is stored.
     */
    public final void updateAcceptedStatus(boolean isAccepted) {
        repository.updateAcceptedStatus(isAccepted);
        eventManager.sendPrivacyPolicyUpdatedEvent(isAccepted);
    }
}
