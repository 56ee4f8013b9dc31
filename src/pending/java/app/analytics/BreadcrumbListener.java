/*
 * Turns measurement events whose names are in the filter's allowedEvents into breadcrumb Bundles.
 * These go to the filter's logger through logger.c with the value 2.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzjm;
import com.google.common.collect.ImmutableSet;

public final class BreadcrumbListener implements AppMeasurementSdk.OnEventListener {
    public final BreadcrumbEventFilter filter;

    public BreadcrumbListener(BreadcrumbEventFilter filter) {
        this.filter = filter;
    }

    @Override
    public void onEvent(String origin, String name, Bundle params, long timestamp) {
        BreadcrumbEventFilter eventFilter = this.filter;

        if (!eventFilter.allowedEvents.contains(name)) {
            return;
        }

        Bundle breadcrumb = new Bundle();
        // reading the set makes sure DebugFlags is initialised
        ImmutableSet events = DebugFlags.diagnosticsEvents;
        // The name from zzjm.zza is stored under the events key when it is non-null; otherwise the
        // raw event name is stored.
        String mappedName = zzjm.zza(name);
        breadcrumb.putString("events", mappedName != null ? mappedName : name);
        eventFilter.logger.c(2, breadcrumb);
    }
}
