// Stand-in for the BuzzAd SDK's privacy-consent listener (not in the tree).
package com.zenvitec.buzzad.benefit.privacy;

public interface PrivacyPolicyEventListener {
    void onUpdated(boolean accepted);
}
