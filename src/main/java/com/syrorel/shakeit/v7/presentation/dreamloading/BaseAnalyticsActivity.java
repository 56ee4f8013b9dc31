/*
 * Base activity shared by two screens, chosen by kind: ShopActivity for kind 1 and
 * DreamLoadingActivity for any other value. The constructor registers an ActivityInjector to run
 * when a context becomes available. An ActivityComponentHolder is created lazily, once per
 * activity, under double-checked locking. produce returns that holder's generated component, and
 * the view-model factory is the inherited one wrapped by ConsentStatusMapper. onCreate obtains a
 * SavedStateHandleHolder from the holder and may pass it the creation extras; onDestroy clears
 * that holder's b field.
 */
package com.syrorel.shakeit.v7.presentation.dreamloading;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.SavedStateHandleHolder;
import com.taltevia.chat.ActivityInjector;
import com.syrorel.shakeit.v7.presentation.shop.ShopActivity;

import ad.banner.ConsentStatusMapper;
import app.activity.BaseActivity;
import app.di.ActivityComponentHolder;
import core.producer.ValueProducer;

public abstract class BaseAnalyticsActivity extends BaseActivity implements ValueProducer {
    public SavedStateHandleHolder billingClient;
    /**
     * Volatile so that the unlocked read in the double-checked creation sees a fully built holder
     * published by another thread.
     */
    public volatile ActivityComponentHolder componentManager;
    /**
     * Monitor that guards the one-time creation of componentManager.
     */
    public final Object lock;
    public final int kind;
    public boolean injected;

    public BaseAnalyticsActivity(int i) {
        super();
        this.kind = i;
        // The cast must match the runtime class. Kind 1 on anything but a ShopActivity, or another
        // kind on anything but a DreamLoadingActivity, throws ClassCastException during
        // construction.
        switch (i) {
            case 1:
                this.lock = new Object();
                this.injected = false;
                addOnContextAvailableListener(new ActivityInjector((ShopActivity) this, 15));
                break;
            default:
                this.lock = new Object();
                this.injected = false;
                addOnContextAvailableListener(new ActivityInjector((DreamLoadingActivity) this, 5));
                break;
        }
    }

    /**
     * The unlocked check avoids taking the lock once the holder exists. The re-check inside the
     * lock stops two threads from each building a holder.
     */
    private ActivityComponentHolder createComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return componentManager;
    }

    @Override // core.producer.ValueProducer
    public final Object produce() {
        switch (this.kind) {
            case 0:
                return getComponentManager().generatedComponent();
            default:
                return getComponentManager().generatedComponent();
        }
    }

    @Override // app.activity.BaseActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.kind) {
            case 0:
                // Both branches are the same: the inherited factory and this activity go to
                // ConsentStatusMapper.createViewModelProvider, and its result is returned.
                return ConsentStatusMapper.createViewModelProvider(this, super.getDefaultViewModelProviderFactory());
            default:
                return ConsentStatusMapper.createViewModelProvider(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * Kind 0 delegates to createComponentManager, and other kinds inline the same locked creation,
     * so every caller gets the single holder for this activity.
     */
    public final ActivityComponentHolder getComponentManager() {
        switch (this.kind) {
            case 0:
                return createComponentManager();
            default:
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new ActivityComponentHolder(this);
                        }
                    }
                }
                return componentManager;
        }
    }

    @Override // app.activity.BaseActivity
    public void onCreate(Bundle bundle) {
        switch (this.kind) {
            case 0:
                super.onCreate(bundle);
                // The holder is kept in a field so onDestroy can reach it. b receives the creation
                // extras only when a() returns true.
                this.billingClient = getComponentManager().createViewModelComponent();
                if (this.billingClient.a()) {
                    this.billingClient.b(getDefaultViewModelCreationExtras());
                }
                break;
            default:
                super.onCreate(bundle);
                this.billingClient = getComponentManager().createViewModelComponent();
                if (this.billingClient.a()) {
                    this.billingClient.b(getDefaultViewModelCreationExtras());
                }
                break;
        }
    }

    @Override
    public final void onDestroy() {
        switch (this.kind) {
            case 0: {
                super.onDestroy();
                SavedStateHandleHolder j_2 = this.billingClient;
                // The null check covers a destroy that arrives before onCreate assigned
                // billingClient; otherwise b is cleared to drop what onCreate set.
                if (j_2 != null) {
                    j_2.b = null;
                    return;
                }
                return;
            }
            default: {
                super.onDestroy();
                SavedStateHandleHolder j_2 = this.billingClient;
                if (j_2 != null) {
                    j_2.b = null;
                    return;
                }
                return;
            }
        }
    }
}
