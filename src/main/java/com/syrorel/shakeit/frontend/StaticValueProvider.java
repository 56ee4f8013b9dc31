/*
 * A stateless provider: every get() returns the result of a new call to Hilt's
 * provideActivityRetainedLifecycle factory method.
 */
package com.syrorel.shakeit.frontend;

public final class StaticValueProvider implements dagger.internal.Provider {
    @Override
    public final Object get() {
        return dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
}
