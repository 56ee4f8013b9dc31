/*
 * Runs the click handlers of the settings screen, and kind picks the branch. Kind 0 closes the
 * activity, 1 opens a fixed social profile page, 2 opens this app's store listing, 3 opens the
 * open source licenses screen, 4 opens the privacy policy page, and any other kind shows the
 * consent privacy options form. Branches 1 to 4 start an activity inside a try block that swallows
 * any Throwable, so a missing handler app leaves the screen unchanged. Only branches 1 and 2 log
 * an analytics event, and they log it only after the start succeeds.
 */
package com.syrorel.shakeit.v7.presentation.setting;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.google.android.ump.UserMessagingPlatform;
import com.syrorel.shakeit.common.analytics.ButtonName;
import com.syrorel.shakeit.common.analytics.ScreenName;
import com.syrorel.shakeit.core.consent.ConsentDependent;
import com.syrorel.shakeit.core.consent.ump.PrivacyOptionsFormListener;
import com.syrorel.shakeit.core.consent.ump.UmpConsentManager;

import app.activity.BaseActivity;

import kotlin.Unit;

import functions.UnitAction;

public final class SettingClickAction implements UnitAction {
    public final SettingActivity activity;
    public final int kind;

    public SettingClickAction(SettingActivity settingActivity, int i) {
        this.kind = i;
        this.activity = settingActivity;
    }

    @Override // functions.UnitAction
    public final Object invoke() {
        SettingActivity settingActivity;
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return Unit.INSTANCE;
            case 1:
                settingActivity = this.activity;
                Intent intent = new Intent("android.intent.action.VIEW");
                // ACTION_VIEW with the URI set as data lets the system choose whichever installed
                // app or browser handles that address.
                intent.setData(Uri.parse("https://www.instagram.com/example.account"));
                try {
                    settingActivity.startActivity(intent);
                    settingActivity.getAnalyticsClient().logEvent(ScreenName.Setting.getValue(), ButtonName.InstagramButton.getValue());
                } catch (Throwable th) {
                }
                return Unit.INSTANCE;
            case 2:
                settingActivity = this.activity;
                try {
                    // Appending getPackageName() makes the store link point at the running app's
                    // own listing, whatever package it was built under.
                    settingActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + settingActivity.getPackageName())));
                    settingActivity.getAnalyticsClient().logEvent(ScreenName.Setting.getValue(), ButtonName.ReviewButton.getValue());
                } catch (Throwable th) {
                }
                return Unit.INSTANCE;
            case 3:
                settingActivity = this.activity;
                try {
                    // An explicit component Intent needs no external handler, but it is still
                    // guarded the same way as the others.
                    settingActivity.startActivity(new Intent(settingActivity, OssLicensesMenuActivity.class));
                } catch (Throwable th) {
                }
                return Unit.INSTANCE;
            case 4:
                settingActivity = this.activity;
                Intent policyIntent = new Intent("android.intent.action.VIEW");
                policyIntent.setData(Uri.parse("https://docs.example/policy.html"));
                try {
                    settingActivity.startActivity(policyIntent);
                } catch (Throwable th) {
                }
                return Unit.INSTANCE;
            default: {
                BaseActivity baseActivity = this.activity;
                ConsentDependent consentManager = baseActivity.getConsentManager();
                com.applovin.impl.sdk.ad.f_2 dismissCallback = new com.applovin.impl.sdk.ad.f_2(15);
                // The cast to UmpConsentManager throws if another ConsentDependent implementation
                // is injected. The listener receives that manager together with the callback
                // object built above.
                UmpConsentManager umpConsentManager = (UmpConsentManager) consentManager;
                // The User Messaging Platform library shows the form over this activity and
                // reports its outcome through PrivacyOptionsFormListener.
                UserMessagingPlatform.showPrivacyOptionsForm(baseActivity, new PrivacyOptionsFormListener(umpConsentManager, dismissCallback));
                return Unit.INSTANCE;
            }
        }
    }
}
