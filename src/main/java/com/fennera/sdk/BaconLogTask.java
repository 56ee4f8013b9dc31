/*
 * Sends the shortcut install log for the entry the user landed on. It runs five seconds after a
 * landing click with the checkbox ticked, then marks the dialog so this entry is not logged again.
 */
package com.fennera.sdk;

import android.text.TextUtils;

import com.fennera.manager.SpManager;
import com.fennera.manager.Utils;

public class BaconLogTask implements Runnable {
    public final LandingClickListener landingListener;

    public BaconLogTask(LandingClickListener landingListener) {
        super();
        this.landingListener = landingListener;
    }

    @Override
    public void run() {
        String baconS = SpManager.getString(landingListener.binder.dialog.context, "Key.FENNERA_MEDIA_BACON_S_VALUE");
        // With no stored shortcut unit value nothing is sent, and baconSent stays false.
        if (TextUtils.isEmpty(baconS)) return;
        Utils.getBaconInfo(landingListener.binder.dialog.context,
                "www.adserver.example/servlet/API/ver2.0/JSON/sNo/" + baconS + "/BACON",
                Url.DOMAIN_PROTOCOL + "www.adserver.example/api/bacon/sdkLog/",
                landingListener.binder.siteUrl, landingListener.binder.userId, landingListener.binder.siteCode
        );
        // requestAd and show reset this flag whenever they render a new shortcut entry.
        landingListener.binder.dialog.baconSent = true;
    }
}
