/*
 * Fills the shake mission activity's dependencies when a context becomes available. On the first
 * callback it reads analytics, consent manager and notifier from the application component's
 * providers. It takes the remote config use case from the outer component and a width value from
 * the application context. The activity's injected flag turns later callbacks into no-ops.
 */
package com.syrorel.shakeit.v7.presentation.mission.shake;

import androidx.activity.p_2;

import appcontext.ContextFactory;

import com.syrorel.shakeit.analytics.ShakeItAnalytics;
import com.syrorel.shakeit.core.consent.ConsentManager;
import com.syrorel.shakeit.frontend.ApplicationComponent;
import com.syrorel.shakeit.frontend.MapKeyComponent;

import contextaware.ContextAvailableListener;

import notification.Notifier;

public final class ShakeMissionInjector implements ContextAvailableListener {
    public final ShakeMissionActivity activity;

    public ShakeMissionInjector(ShakeMissionActivity shakeMissionActivity) {
        this.activity = shakeMissionActivity;
    }

    @Override
    public final void onContextAvailable(p_2 context) {
        ShakeMissionActivity shakeMissionActivity = this.activity;
        // The dependencies are injected only once.
        if (!shakeMissionActivity.injected) {
            // The flag is set before any lookup, so if one of them throws, later callbacks still
            // skip injection.
            shakeMissionActivity.injected = true;
            // The app component must be both a ShakeMissionMarker and a MapKeyComponent, or this
            // line throws ClassCastException.
            MapKeyComponent appComponent = (MapKeyComponent) ((ShakeMissionMarker) shakeMissionActivity.getAppComponent());
            ApplicationComponent applicationComponent = appComponent.appComponent;
            shakeMissionActivity.shakeItAnalytics = (ShakeItAnalytics) applicationComponent.shakeItAnalyticsProvider.get();
            shakeMissionActivity.consentDependent = (ConsentManager) applicationComponent.consentManager.get();
            shakeMissionActivity.notifier = (Notifier) applicationComponent.notifier.get();
            shakeMissionActivity.remoteConfigUseCase = appComponent.remoteConfigUseCase();
            shakeMissionActivity.creativeWidth = ContextFactory.provide(applicationComponent.context.applicationContext);
        }
    }
}
