/*
 * Provider that fetches the main Scheduler from a SessionModule whenever get is called and refuses
 * a null value. The static method lets code apply the same lookup and check without building a
 * provider.
 */
package com.zenvitec.lib.session;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SessionModule_ProvideMainSchedulerFactory implements Provider {
    public final SessionModule module;

    public SessionModule_ProvideMainSchedulerFactory(SessionModule module) {
        this.module = module;
    }

    public static SessionModule_ProvideMainSchedulerFactory create(SessionModule module) {
        return new SessionModule_ProvideMainSchedulerFactory(module);
    }

    /**
     * The module is consulted on each call, so any reuse of one scheduler depends on the module.
     */
    public static Scheduler provideMainScheduler(SessionModule module) {
        Scheduler scheduler = module.provideMainScheduler();
        // Fails if the module returned null
        dagger.internal.Preconditions.checkNotNull(scheduler, "Cannot return null from a non-@Nullable @Provides method");
        return scheduler;
    }

    @Override
    public Scheduler get() {
        // Delegates to the static method, so get and direct calls share one null check.
        return provideMainScheduler(module);
    }
}
