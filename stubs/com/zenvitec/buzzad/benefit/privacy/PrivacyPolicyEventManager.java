// Stand-in for the BuzzAd SDK's privacy-consent events (not in the tree): tells the registered
// listeners when the user's consent changes.
package com.zenvitec.buzzad.benefit.privacy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PrivacyPolicyEventManager {
    private final List<PrivacyPolicyEventListener> listeners = new CopyOnWriteArrayList<>();

    public void registerPrivacyPolicyUpdatedEventListener(PrivacyPolicyEventListener listener) {
        listeners.add(listener);
    }

    public void unregisterPrivacyPolicyUpdatedEventListener(PrivacyPolicyEventListener listener) {
        listeners.remove(listener);
    }

    public void sendPrivacyPolicyUpdatedEvent(boolean accepted) {
        for (PrivacyPolicyEventListener listener : listeners) {
            listener.onUpdated(accepted);
        }
    }
}
