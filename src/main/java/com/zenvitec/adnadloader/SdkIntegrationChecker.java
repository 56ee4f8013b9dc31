/*
 * Reports at runtime whether each ad network's mediation module and SDK classes can be loaded, so
 * callers can fall back when one is absent. A fixed set of supported network keys is built once in
 * the static block, exposed through the Companion, and gates each check. Each check returns false
 * instead of throwing when a class is missing.
 */
package com.zenvitec.adnadloader;

import com.kakao.adfit.ads.na.AdFitNativeAdView;
import com.outbrain.OBSDK.Outbrain;

import java.util.HashSet;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SdkIntegrationChecker {
    public static final int ADN_SDK_COUNT = 2;
    public static final String ADFIT_SDK = "ADFIT_NATIVE";
    public static final String OUTBRAIN_SDK = "OUTBRAIN";

    public static final SdkIntegrationChecker.Companion Companion = new SdkIntegrationChecker.Companion((DefaultConstructorMarker)null);
    public static final HashSet<String> supportedSdks;

    static {
        // Sized with the network count; holds the two keys that the has*Integrated checks look up.
        HashSet newSet = new HashSet(ADN_SDK_COUNT);
        newSet.add(ADFIT_SDK);
        newSet.add(OUTBRAIN_SDK);

        supportedSdks = newSet;
    }

    public final boolean hasAdFitIntegrated() {
        boolean integrated = false;

        try {
            // Resolving these class literals throws NoClassDefFoundError when the module is
            // absent, and the catch below turns that into false.
            Class mediationClass = com.zenvitec.mediation.adfit.BuildConfig.class;
            Class sdkClass = AdFitNativeAdView.class;
            if (supportedSdks.contains(ADFIT_SDK)) {
                // Both the mediation module and the SDK itself must be present at runtime
                Class.forName(mediationClass.getName());
                Class.forName(sdkClass.getName());
                integrated = true;
            }
        } catch (NoClassDefFoundError e) {
        } catch (ClassNotFoundException e) {
        }

        // False when the key is unsupported or either class fails to load.
        return integrated;
    }

    public final boolean hasOutbrainIntegrated() {
        boolean integrated = false;

        try {
            Class mediationClass = com.zenvitec.mediation.outbrain.BuildConfig.class;
            Class sdkClass = Outbrain.class;
            if (supportedSdks.contains(OUTBRAIN_SDK)) {
                // Both the mediation module and the SDK itself must be present at runtime
                Class.forName(mediationClass.getName());
                Class.forName(sdkClass.getName());
                integrated = true;
            }
        } catch (NoClassDefFoundError e) {
        } catch (ClassNotFoundException e) {
        }

        return integrated;
    }

    public static final class Companion {
        /**
         * Returns the shared set itself, so changes made through it affect later integration
         * checks.
         */
        public final HashSet<String> getPOSSIBLE_SDK_FOR_BUILD_VERSION() {
            return SdkIntegrationChecker.supportedSdks;
        }

        public Companion() {
        }

        /**
         * The marker argument is ignored; this simply delegates to the no-arg constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
