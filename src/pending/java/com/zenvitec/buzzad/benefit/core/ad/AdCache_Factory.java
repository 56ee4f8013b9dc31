/*
 * Supplies AdCache objects. create returns one shared factory held in a nested class and created
 * on first use, while get and newInstance build a new AdCache on each call.
 */
package com.zenvitec.buzzad.benefit.core.ad;

import javax.inject.Provider;

public final class AdCache_Factory implements Provider<AdCache> {
    /**
     * Returns the shared factory for {@link AdCache}.
     */
    public static AdCache_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AdCache newInstance() {
        return new AdCache();
    }

    @Override
    public AdCache get() {
        return newInstance();
    }

    public static final class InstanceHolder {
        public static final AdCache_Factory INSTANCE = new AdCache_Factory();
    }
}
