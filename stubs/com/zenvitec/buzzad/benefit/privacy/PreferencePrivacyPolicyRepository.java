// Stand-in for the BuzzAd SDK's privacy-consent store (not in the tree): the user's consent kept in
// the app's preferences.
package com.zenvitec.buzzad.benefit.privacy;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvitec.buzzad.benefit.privacy.domain.repository.PrivacyPolicyRepository;

public final class PreferencePrivacyPolicyRepository implements PrivacyPolicyRepository {
    private final SharedPreferences preferences;

    public PreferencePrivacyPolicyRepository(Context context) {
        preferences = context.getSharedPreferences("buzzad_privacy_policy", Context.MODE_PRIVATE);
    }

    @Override
    public boolean isAccepted() {
        return preferences.getBoolean("accepted", false);
    }

    @Override
    public void updateAcceptedStatus(boolean accepted) {
        preferences.edit().putBoolean("accepted", accepted).apply();
    }
}
