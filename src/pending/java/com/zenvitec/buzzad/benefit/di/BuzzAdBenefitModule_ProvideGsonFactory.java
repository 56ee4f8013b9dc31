/*
 * Provides the module's Gson through a factory that needs no inputs, so one shared factory
 * instance serves every caller.
 */
package com.zenvitec.buzzad.benefit.di;

import c.k.d.o.o;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class BuzzAdBenefitModule_ProvideGsonFactory implements Provider<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static BuzzAdBenefitModule_ProvideGsonFactory create() {
    // The JVM initialises InstanceHolder only on first use, which gives a lazily created single
    // factory without locking.
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    // Each call asks the module again, and whether it returns the same Gson is up to the module.
    Gson gson = BuzzAdBenefitModule.INSTANCE.provideGson();
    // rejects a null result
    o.I(gson, "Cannot return null from a non-@Nullable @Provides method");
    return gson;
  }

  public static final class InstanceHolder {
    public static final BuzzAdBenefitModule_ProvideGsonFactory INSTANCE = new BuzzAdBenefitModule_ProvideGsonFactory();
  }
}
