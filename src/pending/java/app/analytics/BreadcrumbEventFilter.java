/*
 * Registers a BreadcrumbListener on the SDK and keeps the logger and the set of event names it
 * passes on.
 */
package app.analytics;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.crashlytics.internal.settings.d_2;

import java.util.HashSet;

public final class BreadcrumbEventFilter {
    public final d_2 logger;
    /**
     * Starts empty; events are logged only after their names are added.
     */
    public final HashSet allowedEvents;

    public BreadcrumbEventFilter(AppMeasurementSdk amsdk, d_2 logger) {
        this.logger = logger;
        amsdk.registerOnMeasurementEventListener(new BreadcrumbListener(this));
        this.allowedEvents = new HashSet();
    }
}
