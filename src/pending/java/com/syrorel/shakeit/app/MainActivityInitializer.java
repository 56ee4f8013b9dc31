package com.syrorel.shakeit.app;

import androidx.activity.p_2;

import com.facebook.imagepipeline.cache.l_2;
import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient;
import com.syrorel.shakeit.core.consent.ConsentDependent;
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryDependencies;
import com.syrorel.shakeit.frontend.ApplicationComponent;
import com.syrorel.shakeit.frontend.MapKeyComponent;

import e.b_2;

import i.j;
import i.n_2;

/**
 * Callback on context availability: kind 0 injects MainActivity fields, any other kind restores
 * the AppCompat delegate state.
 */
public final class MainActivityInitializer implements b_2 {
    public final int kind;
    public final j activity;

    public MainActivityInitializer(j activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void a(p_2 context) {
        switch (this.kind) {
            case 0:
                // Injects the activity's dependencies once.
                MainActivity activity = (MainActivity) this.activity;
                // The injected flag keeps the fields from being rebuilt if the callback runs
                // again.
                if (!activity.injected) {
                    activity.injected = true;
                    // The component must be a MapKeyComponent, or this cast throws.
                    MapKeyComponent component = (MapKeyComponent) (AppComponent) activity.generatedComponent();
                    ApplicationComponent appComponent = component.appComponent;
                    activity.getSplashTimeoutMsUseCase = new remoteconfig.RemoteConfigHolder(
                            (RemoteConfigRepositoryDependencies) appComponent.remoteConfigRepository.get());
                    activity.deviceInfo = new l_2();
                    activity.analytics = (ShakeItAnalyticsClient) appComponent.analyticsClientProvider.get();
                    activity.consentManager = (ConsentDependent) appComponent.consentManager.get();
                }
                return;
            default:
                j activity2 = this.activity;
                n_2 delegate = activity2.getDelegate();
                delegate.a();
                // The delegate is installed before the saved state under "androidx:appcompat" is
                // read, and applied after it.
                activity2.getSavedStateRegistry().a("androidx:appcompat");
                delegate.e();
                return;
        }
    }
}
