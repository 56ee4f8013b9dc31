/*
 * Logs an ad event to Firebase Analytics when invoked as a UnitAction, tagging it with the ad
 * source under the "source" key. The type chosen at construction picks the event: 0 logs an ad
 * click, and any other value logs an ad impression. The analytics instance is read from the client
 * only at invoke time, so the object can be built early and run later wherever a UnitAction is
 * expected.
 */
package com.syrorel.shakeit.analytics;

import functions.UnitAction;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.syrorel.shakeit.common.analytics.EventName;

import kotlin.Unit;

public final class AdEventLogger implements UnitAction {
    public final ShakeItAnalyticsClient client;
    public final int type;
    public final String source;

    public AdEventLogger(ShakeItAnalyticsClient shakeItAnalyticsClient, String str, int i) {
        this.type = i;
        this.client = shakeItAnalyticsClient;
        this.source = str;
    }

    @Override
    public final Object invoke() {
        // Only 0 means click; every other value, including negatives, takes the impression branch.
        switch (this.type) {
            case 0:
                FirebaseAnalytics firebaseAnalytics = this.client.analytics;
                String value = EventName.AdClick.getValue();
                Bundle bundle = new Bundle();
                bundle.putString("source", this.source);
                firebaseAnalytics.logEvent(value, bundle);
                return Unit.INSTANCE;
            default:
                FirebaseAnalytics firebaseAnalytics2 = this.client.analytics;
                String value2 = EventName.AdImpression.getValue();
                Bundle bundle2 = new Bundle();
                bundle2.putString("source", this.source);
                firebaseAnalytics2.logEvent(value2, bundle2);
                return Unit.INSTANCE;
        }
    }
}
