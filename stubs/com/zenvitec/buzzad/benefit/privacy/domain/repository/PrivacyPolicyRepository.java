// Stand-in for the BuzzAd SDK's privacy-consent store interface (not in the tree).
package com.zenvitec.buzzad.benefit.privacy.domain.repository;

public interface PrivacyPolicyRepository {
    boolean isAccepted();

    void updateAcceptedStatus(boolean accepted);
}
