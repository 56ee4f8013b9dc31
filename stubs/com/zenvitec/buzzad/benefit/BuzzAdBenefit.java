// Stand-in for the BuzzAd SDK's entry point (com.zenvitec.buzzad.benefit.BuzzAdBenefit), which the
// tree does not hold: init keeps one instance with its core; the user profile and the session-ready
// broadcast go through the core's session manager.
package com.zenvitec.buzzad.benefit;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.application.DailyActiveUserCollector;
import com.zenvitec.buzzad.benefit.core.auth.AuthManager;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.di.BenefitComponent;
import com.zenvitec.buzzad.benefit.presentation.Launcher;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;

public final class BuzzAdBenefit {
    public static BuzzAdBenefit instance;

    private final Context context;
    private final BuzzAdBenefitConfig config;
    private final BuzzAdBenefitCore core;
    private final BenefitComponent benefitComponent;
    /** The SDK's own launcher: a landing page opens in the browser. */
    private final Launcher launcher = (context, launchInfo) -> context.startActivity(
            new Intent(Intent.ACTION_VIEW, launchInfo.getUri()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

    private BuzzAdBenefit(Context context, BuzzAdBenefitConfig config) {
        this.context = context.getApplicationContext();
        this.config = config;
        this.core = new BuzzAdBenefitCore(this.context);
        this.benefitComponent = new BenefitComponent(this.context);
    }

    /** Starts the SDK; it counts the app's daily use through its activity callbacks. */
    public static synchronized void init(Context context, BuzzAdBenefitConfig config) {
        instance = new BuzzAdBenefit(context, config);
        if (context.getApplicationContext() instanceof Application) {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new DailyActiveUserCollector());
        }
    }

    public static BuzzAdBenefit getInstance() {
        return instance;
    }

    public BuzzAdBenefitCore getCore() {
        return core;
    }

    public Launcher getLauncher() {
        return launcher;
    }

    public BenefitComponent getBenefitComponent() {
        return benefitComponent;
    }

    /** Null before init. */
    public static PrivacyPolicyManager getPrivacyPolicyManager() {
        return instance == null ? null : new PrivacyPolicyManager(instance.benefitComponent.privacyPolicyUseCase());
    }

    public static UserProfile getUserProfile() {
        return instance.core.getAuthManager().getUserProfile();
    }

    public static void setUserProfile(UserProfile userProfile) {
        instance.core.getAuthManager().setUserProfile(userProfile);
    }

    public static void registerSessionReadyBroadcastReceiver(Context context, BroadcastReceiver receiver) {
        ContextCompat.registerReceiver(context, receiver, new IntentFilter(AuthManager.ACTION_SESSION_READY),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public static void unregisterSessionReadyBroadcastReceiver(Context context, BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }
}
