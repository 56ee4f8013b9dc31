/*
 * Holds the logger and registers an AnalyticsEventListener with the SDK, which sends events back
 * through this logger.
 */
package app.analytics;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.crashlytics.internal.settings.d_2;

public final class AnalyticsListenerRegistrar {
    public final d_2 logger;

    public AnalyticsListenerRegistrar(AppMeasurementSdk amsdk, d_2 logger) {
        this.logger = logger;
        amsdk.registerOnMeasurementEventListener(new AnalyticsEventListener(this));
    }
}
