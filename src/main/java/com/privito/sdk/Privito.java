package com.privito.sdk;

import android.app.Activity;
import android.app.Application;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.privito.sdk.insights.InsightsConfig;
import com.privito.sdk.insights.InsightsManager;
import com.privito.sdk.logger.Logger;
import com.privito.sdk.mediation.Gender;
import com.privito.sdk.mediation.MediationAdapterRegistry;
import com.privito.sdk.mediation.MediationConfig;
import com.privito.sdk.mraid.internal.MRAIDLog;
import com.privito.sdk.user.UserDataStorage;
import com.privito.sdk.vast.util.VASTLog;

import java.util.Collection;
import java.util.Date;

/**
 * This is main class of Privito SDK which has methods for SDK configuration and logging enabling.
 */
public final class Privito {

    /**
     * Thread name prefix for threads this SDK starts; a public constant, so changing it changes
     * names other code may match on.
     */
    public static final String THREAD_PREFIX = "Privito";

    /**
     * Doesn't allow to create a new instance of Privito class.
     */
    private Privito() {

    }

    /**
     * @return The version of Privito SDK.
     */
    @NonNull
    public static String sdkVersion() {
        // Hard-coded; keep it in step with each release, since callers read it as the SDK version.
        return "4.2.1";
    }

    /**
     * Enables or disables debug logging of the Privito SDK, including its MRAID and VAST parts.
     *
     * @param debugMode true to enable debug logging.
     */
    public static void setDebugMode(boolean debugMode) {
        // All three loggers take the same flag, so MRAID and VAST output always switch on and off
        // with the main log.
        Logger.setDebugMode(debugMode);
        MRAIDLog.setDebugMode(debugMode);
        VASTLog.setDebugMode(debugMode);
    }


    /**
     * Sets the user birthday.
     */
    public static void setUserBirthday(@NonNull Date birthday) {
        UserDataStorage.getInstance().setUserBirthday(birthday);
    }

    /**
     * Sets users gender.
     */
    public static void setUserGender(@NonNull Gender gender) {
        UserDataStorage.getInstance().setUserGender(gender);
    }

    /**
     * Sets user interests.
     */
    public static void setUserInterests(@NonNull Collection<String> interests) {
        UserDataStorage.getInstance().setUserInterests(interests);
    }

    /**
     * Adds new mediation adapter
     */
    public static void addMediationAdapter(@NonNull MediationConfig config) {
        MediationAdapterRegistry.add(config);
    }

    /**
     * Notifies the SDK that the application was created.
     */
    public static void onApplicationCreated(@NonNull Application application) {
        InsightsManager.getInstance().onApplicationCreated(application);
    }


    /**
     * Notifies the SDK that an activity was resumed.
     */
    public static void onActivityResumed(@NonNull Activity activity) {
        InsightsManager.getInstance().onActivityResumed(activity);
    }

    /**
     * Notifies the SDK that an activity was paused.
     */
    public static void onActivityPaused(@NonNull Activity activity) {
        InsightsManager.getInstance().onActivityPaused(activity);
    }

    /**
     * Overrides the endpoint used for insights.
     */
    @Keep
    private static void setInsightsEndpoint(final String endpoint) {
        // Private and not called from this class; @Keep stops shrinkers from removing or renaming
        // it so it stays reachable by name. Only the endpoint is replaced and other builder
        // settings pass through.
        InsightsManager.getInstance().configure(new InsightsManager.InsightsConfigurator<InsightsConfig.InsightsConfigBuilder>() {
            @Override
            public InsightsConfig.InsightsConfigBuilder apply(InsightsConfig.InsightsConfigBuilder builder) {
                return builder.setEndpoint(endpoint);
            }
        });
    }
}
