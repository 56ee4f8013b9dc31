// Stand-in for the BuzzAd SDK's privacy-consent entry (com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager),
// which the tree does not hold: it reads and sets the consent through the feed's use case; the
// consent screen asks with a plain dialog.
package com.zenvitec.buzzad.benefit.privacy;

import android.app.AlertDialog;
import android.content.Context;

public final class PrivacyPolicyManager {
    public interface OnConsentResultListener {
        void onConsentResult(boolean granted);
    }

    private final PrivacyPolicyUseCase useCase;

    public PrivacyPolicyManager(PrivacyPolicyUseCase useCase) {
        this.useCase = useCase;
    }

    public boolean isConsentGranted() {
        return useCase.isAccepted();
    }

    public void grantConsent() {
        useCase.updateAcceptedStatus(true);
    }

    public void revokeConsent() {
        useCase.updateAcceptedStatus(false);
    }

    public void showConsentUI(Context context, OnConsentResultListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(com.zenvitec.buzzad.benefit.presentation.feed.R.string.bz_privacy_policy_consent)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    grantConsent();
                    listener.onConsentResult(true);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onConsentResult(false))
                .show();
    }
}
