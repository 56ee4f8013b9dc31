/*
 * Provider that constructs AdRemoteDataSourceRetrofit from separate providers for the context, the
 * app id and the Retrofit instance; create only wraps them, and get resolves all three and builds
 * through newInstance.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.source;

import android.content.Context;

import retrofit2.Retrofit;
import javax.inject.Provider;
public final class AdRemoteDataSourceRetrofit_Factory implements Provider<AdRemoteDataSourceRetrofit> {
  public final Provider<Context> contextProvider;

  public final Provider<String> appIdProvider;

  public final Provider<Retrofit> serviceFactoryProvider;

  public AdRemoteDataSourceRetrofit_Factory(Provider<Context> contextProvider,
      Provider<String> appIdProvider, Provider<Retrofit> serviceFactoryProvider) {
    this.contextProvider = contextProvider;
    this.appIdProvider = appIdProvider;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public AdRemoteDataSourceRetrofit get() {
    // The three providers are resolved in argument order on each get, and a new data source is
    // returned every time because nothing here caches it.
    return newInstance(contextProvider.get(), appIdProvider.get(), serviceFactoryProvider.get());
  }

  public static AdRemoteDataSourceRetrofit_Factory create(Provider<Context> contextProvider,
      Provider<String> appIdProvider, Provider<Retrofit> serviceFactoryProvider) {
    return new AdRemoteDataSourceRetrofit_Factory(contextProvider, appIdProvider, serviceFactoryProvider);
  }

  public static AdRemoteDataSourceRetrofit newInstance(Context context, String appId,
      Retrofit serviceFactory) {
    return new AdRemoteDataSourceRetrofit(context, appId, serviceFactory);
  }
}
