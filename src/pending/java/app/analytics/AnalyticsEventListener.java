/*
 * Forwards measurement events to the registrar's logger. Each event becomes a Bundle holding name,
 * timestamp and params, passed to logger.c with the value 3.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class AnalyticsEventListener implements AppMeasurementSdk.OnEventListener {
    public final AnalyticsListenerRegistrar registrar;

    public AnalyticsEventListener(AnalyticsListenerRegistrar listenerRegistrar) {
        this.registrar = listenerRegistrar;
    }

    @Override
    public void onEvent(String origin, String name, Bundle params, long timestamp) {
        // Events without an origin and those named in DebugFlags.diagnosticsEvents are dropped.
        if (origin != null && !DebugFlags.diagnosticsEvents.contains(name)) {
            Bundle event = new Bundle();
            event.putString("name", name);
            event.putLong("timestampInMillis", timestamp);
            event.putBundle("params", params);
            AnalyticsListenerRegistrar registrarInstance = this.registrar;

            registrarInstance.logger.c(3, event);
        }

    }
}
