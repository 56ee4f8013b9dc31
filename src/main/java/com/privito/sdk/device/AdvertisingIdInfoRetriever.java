/*
 * Reads the device advertising ID and limit-ad-tracking flag by reflection on the Google Play
 * services client class, so that class is only needed at run time. Results go into a static holder
 * shared by all instances, and a null limitAdTracking marks "not loaded yet". A failed lookup
 * stores false and a null ID, which also counts as loaded, so it is not repeated.
 */
package com.privito.sdk.device;

import android.content.Context;
import androidx.annotation.Keep;

import com.privito.sdk.utils.ReflectionMethodBuilderFactory;

@Keep
@SuppressWarnings("PMD.ImmutableField")
public class AdvertisingIdInfoRetriever {

    private static String name = "com.google.android.gms.ads.identifier.AdvertisingIdClient";
    private final Context context;

    public AdvertisingIdInfoRetriever(Context context) {
        // Holds the application context instead of the one passed in, so the retriever does not
        // keep an Activity alive.
        this.context = context.getApplicationContext();
    }

    public String getAdvertisingId() {
        return obtainInfo().advertisingId;
    }

    public boolean isLimitAdTrackingEnabled() {
        final AdvertisingInfo info = obtainInfo();
        return info.limitAdTracking != null && info.limitAdTracking;
    }

    private AdvertisingInfo obtainInfo() {
        final AdvertisingInfo info = AdvertisingInfoHolder.info;
        // Both getters trigger the reflective lookup on the calling thread the first time. Later
        // calls reuse the cached holder values.
        if (info.limitAdTracking == null) {
            try {
                final Class<?> clazz = Class.forName(name);
                // A null target with setStatic calls the static getAdvertisingIdInfo(Context) on
                // the resolved class. The returned object is then queried for the flag and the ID.
                final Object clientInfo = ReflectionMethodBuilderFactory.create(null, "getAdvertisingIdInfo").setStatic(clazz).addParam(Context.class, context).execute();
                info.limitAdTracking = (Boolean) ReflectionMethodBuilderFactory.create(clientInfo, "isLimitAdTrackingEnabled").execute();
                info.advertisingId = (String) ReflectionMethodBuilderFactory.create(clientInfo, "getId").execute();
            } catch (Exception e) {
                info.limitAdTracking = false;
                info.advertisingId = null;
            }
        }

        return info;
    }

    //visible for testing
    static void prepareForTesting() {
        // Points the lookup at a class other than the Play services client and replaces the shared
        // cache, so the next call reruns obtainInfo from scratch.
        name = "java.lang.Class";
        AdvertisingInfoHolder.info = new AdvertisingInfo();
    }

    /**
     * Holder class, created on first access to info, so every retriever instance sees the same
     * cached values.
     */
    private final static class AdvertisingInfoHolder {
        public static AdvertisingInfo info = new AdvertisingInfo();
    }

    private final static class AdvertisingInfo {
        public String advertisingId;
        public Boolean limitAdTracking;
    }
}
