/*
 * Builds a DataStore from a Context and a String by delegating to the module singleton and
 * refusing a null result. Both values are drawn from their providers at each get() call.
 */
package com.zenvitec.buzzad.benefit.di;

import android.content.Context;

import c.k.d.o.o;

import com.zenvitec.buzzad.benefit.core.io.DataStore;

import javax.inject.Provider;

public final class BuzzAdBenefitModule_ProvideDataStoreFactory implements Provider<DataStore> {
  public final Provider<Context> contextProvider;

  public final Provider<String> stringProvider;

  public BuzzAdBenefitModule_ProvideDataStoreFactory(Provider<Context> contextProvider,
      Provider<String> stringProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public DataStore get() {
    // The providers are read in argument order, context first, and neither value is cached here.
    return provideDataStore(contextProvider.get(), stringProvider.get());
  }

  public static BuzzAdBenefitModule_ProvideDataStoreFactory create(
      Provider<Context> contextProvider, Provider<String> stringProvider) {
    return new BuzzAdBenefitModule_ProvideDataStoreFactory(contextProvider, stringProvider);
  }

  public static DataStore provideDataStore(Context context, String string) {
    // Both arguments reach the module unchanged. If the module returns null, the check below stops
    // the call instead of letting null be returned.
    DataStore store = BuzzAdBenefitModule.INSTANCE.provideDataStore(context, string);
    // rejects a null result
    o.I(store, "Cannot return null from a non-@Nullable @Provides method");
    return store;
  }
}
