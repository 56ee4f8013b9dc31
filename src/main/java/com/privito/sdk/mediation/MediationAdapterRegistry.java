/*
 * Maps network names to MediationConfig objects. On class load it tries to create each listed
 * adapter class by reflection through its no-argument constructor. Classes that are missing or
 * fail to build are skipped without notice, so only adapters bundled in the app register. One
 * config may register under several names. Name lookups throw for unknown names, and
 * getAvailableAdapters reports the primary name of each config that says it can run on this
 * device.
 */
package com.privito.sdk.mediation;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Registry of internal mediation adapters.
 */
public final class MediationAdapterRegistry {
    /**
     * Distinct ids 1 to 8 for native adapters. NATIVE_ADAPTERS_NUMBER equals the count of these
     * ids.
     */
    public static final int ADMOB_APP_INSTALL_NATIVE_UNIQUE_ID = 1;
    public static final int ADMOB_CONTENT_NATIVE_UNIQUE_ID = 2;
    public static final int PRIVITO_NATIVE_UNIQUE_ID = 3;
    public static final int APPLOVIN_NATIVE_UNIQUE_ID = 4;
    public static final int BAIDU_NATIVE_UNIQUE_ID = 5;
    public static final int FACEBOOK_NATIVE_UNIQUE_ID = 6;
    public static final int MOPUB_NATIVE_UNIQUE_ID = 7;
    public static final int INLOCO_NATIVE_UNIQUE_ID = 8;

    public static final int NATIVE_ADAPTERS_NUMBER = 8;

    private static final Map<String, MediationConfig> configsByName = new HashMap<>(10);
    private static final List<String> adapterClassNames = Collections.unmodifiableList(Arrays.asList(
            "com.privito.sdk.mediation.adcolony.AdColonyMediation",
            "com.privito.sdk.mediation.admob.AdMobMediation",
            "com.privito.sdk.mediation.applovin.ApplovinMediation",
            "com.privito.sdk.mediation.unityads.UnityAdsMediation",
            "com.privito.sdk.mediation.chartboost.ChartboostMediation",
            "com.privito.sdk.mediation.facebook.FacebookMediation",
            "com.privito.sdk.mediation.inlocomedia.InLocoMediaMediation",
            "com.privito.sdk.mediation.mopub.MopubMediation",
            "com.privito.sdk.mediation.nativex.NativeXMediation",
            "com.privito.sdk.mediation.vungle.VungleMediation",
            "com.privito.sdk.mediation.baidu.BaiduMediation",
            "com.privito.sdk.mediation.admob.DoubleClickAdxMediation"
    ));

    static {
        for (String className : adapterClassNames) {
            try {
                // Any failure, such as ClassNotFoundException for an adapter not packaged or a
                // ClassCastException from asSubclass, drops only that adapter.
                add(instantiateConfig(className));
            } catch (Exception ignored) {
            }
        }
    }

    private MediationAdapterRegistry() {
    }

    /**
     * Registers the config under each of its names. A name already present is overwritten, so the
     * last registration for a name wins.
     */
    public static void add(MediationConfig config) {
        for (String name : config.names()) {
            configsByName.put(name, config);
        }
    }

    public static Set<String> getAvailableAdapters(final Context context) {
        final Set<String> adapters = new HashSet<>(configsByName.size());
        // A config registered under several names appears once per name in values(). The Set of
        // primary names removes those repeats.
        for (final MediationConfig config : configsByName.values()) {
            if (config != null && config.available(context)) {
                adapters.add(config.name());
            }
        }

        return Collections.unmodifiableSet(adapters);
    }

    public static MediationConfig getMediationConfig(String name) throws InvalidConfigurationException {
        final MediationConfig mediationConfig = configsByName.get(name);
        if (mediationConfig == null) {
            // Unknown names, null included, fail here rather than returning null, so callers never
            // get a null config.
            throw new InvalidConfigurationException("Unknown external network [" + name + "]");
        }
        return mediationConfig;
    }

    private static MediationConfig instantiateConfig(String className) throws Exception {
        // asSubclass throws ClassCastException for a class that does not extend MediationConfig.
        // setAccessible lets adapters keep their no-argument constructor non-public.
        final Class<? extends MediationConfig> aClass = Class.forName(className).asSubclass(MediationConfig.class);
        final Constructor<?> ctor = aClass.getDeclaredConstructor();
        ctor.setAccessible(true);
        return (MediationConfig) ctor.newInstance();
    }
}
