/*
 * Provider that asks a SessionModule for its io Scheduler on each get call and rejects a null
 * result. The static method gives callers the same lookup and check without creating a provider
 * instance.
 */
package com.zenvitec.lib.session;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SessionModule_ProvideIoSchedulerFactory implements Provider {
    public final SessionModule module;

    public SessionModule_ProvideIoSchedulerFactory(SessionModule module) {
        this.module = module;
    }

    public static SessionModule_ProvideIoSchedulerFactory create(SessionModule module) {
        return new SessionModule_ProvideIoSchedulerFactory(module);
    }

    /**
     * Calls the module every time, so the same scheduler comes back only if the module itself
     * returns one.
     */
    public static Scheduler provideIoScheduler(SessionModule module) {
        Scheduler scheduler = module.provideIoScheduler();
        // Fails if the module returned null
        dagger.internal.Preconditions.checkNotNull(scheduler, "Cannot return null from a non-@Nullable @Provides method");
        return scheduler;
    }

    @Override
    public Scheduler get() {
        // Goes through the static method, so both paths apply the same null check.
        return provideIoScheduler(module);
    }
}
