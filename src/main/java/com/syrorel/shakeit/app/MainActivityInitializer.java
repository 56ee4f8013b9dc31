/*
 * Runs activity setup once a Context is available, and kind chooses which setup. Kind 0 fills
 * MainActivity's injected fields from its generated component, using the application component's
 * providers. Any other kind installs the AppCompat view factory and starts the delegate with the
 * state saved under "androidx:appcompat". Kind 0 needs the activity to be a MainActivity.
 */
package com.syrorel.shakeit.app;

import android.content.Context;

import com.facebook.imagepipeline.cache.l_2;
import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient;
import com.syrorel.shakeit.core.consent.ConsentDependent;
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryDependencies;
import com.syrorel.shakeit.frontend.ApplicationComponent;
import com.syrorel.shakeit.frontend.MapKeyComponent;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public final class MainActivityInitializer implements OnContextAvailableListener {
    public final int kind;
    public final AppCompatActivity activity;

    public MainActivityInitializer(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 0:
                // Injects the activity's dependencies once.
                MainActivity activity = (MainActivity) this.activity;
                // The injected flag turns repeat callbacks into no-ops, so the providers are
                // queried only on the first one.
                if (!activity.injected) {
                    activity.injected = true;
                    // Throws ClassCastException if the generated component is not a
                    // MapKeyComponent.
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
                AppCompatActivity activity2 = this.activity;
                AppCompatDelegate delegate = activity2.getDelegate();
                delegate.installViewFactory();
                // Returns null when nothing was saved under this key. It also removes the entry,
                // so the delegate gets it only once.
                android.os.Bundle state = activity2.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                delegate.onCreate(state);
                return;
        }
    }
}
