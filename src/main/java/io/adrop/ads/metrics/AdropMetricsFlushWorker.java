/*
 * Background worker that pushes custom properties to the server, but only if they were requested
 * before. doWork opens the SDK preferences through the AdropSdk singleton's context and reads
 * CUSTOM_PROPERTY_REQUEST_AT. It calls JsonProperties.syncServer only when that stored value is
 * nonzero.
 */
package io.adrop.ads.metrics;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker;

import ad.banner.AdropPreferences;
import ad.banner.AdropSdk;

import io.adrop.ads.LruLongCache;

import kotlin.coroutines.Continuation;

import app.adrop.JsonProperties;

public final class AdropMetricsFlushWorker extends CoroutineWorker {
    public AdropMetricsFlushWorker(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    @Override
    public final Object doWork(Continuation completion) {
        LruLongCache cache = JsonProperties.cache;
        AdropPreferences adropPreferences = null;
        // Any exception while reaching the SDK instance or its context is swallowed. Preferences
        // then stay null, so the sync is skipped.
        try {
            adropPreferences = new AdropPreferences(AdropSdk.Companion.getInstance().getContext());
        } catch (Exception e) {}
        // Only sync when custom properties were requested before
        if (adropPreferences != null && adropPreferences.preferences.getLong("CUSTOM_PROPERTY_REQUEST_AT", 0L) != 0L) {
            JsonProperties.syncServer();
        }
        // Success is reported whether or not a sync ran, so WorkManager does not retry this run.
        return ListenableWorker.Result.success();
    }
}
