/*
 * Holds the application component plus one memoized provider: DoubleCheck makes the value from
 * StaticValueProvider at most once per holder and returns that same object afterwards.
 */
package com.syrorel.shakeit.frontend;

public final class SingletonProviderHolder implements e9.ActivityComponentBuilderEntryPoint, e9.e_2, dagger.hilt.internal.GeneratedComponent {
    public final SingletonProviderHolder self = this;
    public final ApplicationComponent appComponent;
    public final dagger.internal.Provider valueProvider;

    public SingletonProviderHolder(ApplicationComponent appComponent) {
        this.appComponent = appComponent;
        valueProvider = dagger.internal.DoubleCheck.provider(new StaticValueProvider());
    }
}
