// Stand-in for the BuzzAd SDK's core (com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore), which the
// tree does not hold: the session manager and the benefit server's address. The address is the
// setting "buzzad.server" (a system property; this machine when unset) followed by /v3.
package com.zenvitec.buzzad.benefit.core;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.auth.AuthManager;

public final class BuzzAdBenefitCore {
    private final AuthManager authManager;

    public BuzzAdBenefitCore(Context context) {
        this.authManager = new AuthManager(context);
    }

    public static String getServerUrl() {
        return System.getProperty("buzzad.server", "http://127.0.0.1") + "/v3";
    }

    public AuthManager getAuthManager() {
        return authManager;
    }
}
