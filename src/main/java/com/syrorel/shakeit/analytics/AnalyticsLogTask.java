/*
 * Performs one deferred Firebase Analytics write when invoked as a UnitAction, chosen by the
 * action type. Type 0 logs a "screen_view" event with the parameter as the screen name. Any other
 * type sets the "active_alarm_count" user property to the parameter string.
 * ShakeItAnalyticsClient.logScreenView builds one with type 0 and passes it to runWithConsent.
 */
package com.syrorel.shakeit.analytics;

import functions.UnitAction;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;

public final class AnalyticsLogTask implements UnitAction {
    public final int actionType;
    public final ShakeItAnalyticsClient client;
    public final String param;

    public AnalyticsLogTask(ShakeItAnalyticsClient shakeItAnalyticsClient, String str, int i) {
        this.actionType = i;
        this.client = shakeItAnalyticsClient;
        this.param = str;
    }

    @Override
    public final Object invoke() {
        switch (this.actionType) {
            case 0:
                FirebaseAnalytics firebaseAnalytics = this.client.analytics;
                Bundle bundle = new Bundle();
                bundle.putString("screen_name", this.param);
                firebaseAnalytics.logEvent("screen_view", bundle);
                return Unit.INSTANCE;
            default:
                // The count arrives already formatted as a string, since user properties take
                // string values.
                ShakeItAnalyticsClient shakeItAnalyticsClient = this.client;
                String str = this.param;
                FirebaseAnalytics firebaseAnalytics2 = shakeItAnalyticsClient.analytics;
                firebaseAnalytics2.setUserProperty("active_alarm_count", str);
                return Unit.INSTANCE;
        }
    }
}
