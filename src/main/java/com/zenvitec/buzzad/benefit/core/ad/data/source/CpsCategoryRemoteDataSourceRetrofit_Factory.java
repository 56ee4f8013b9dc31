/*
 * Provider that builds CpsCategoryRemoteDataSourceRetrofit from a Retrofit provider; create only
 * wraps that provider, and get constructs through newInstance.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.source;

import retrofit2.Retrofit;
import javax.inject.Provider;
public final class CpsCategoryRemoteDataSourceRetrofit_Factory implements Provider<CpsCategoryRemoteDataSourceRetrofit> {
  public final Provider<Retrofit> serviceFactoryProvider;

  public CpsCategoryRemoteDataSourceRetrofit_Factory(
      Provider<Retrofit> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public CpsCategoryRemoteDataSourceRetrofit get() {
    // The Retrofit provider is resolved on every get, and each call yields a new data source
    // instead of a shared one.
    return newInstance(serviceFactoryProvider.get());
  }

  public static CpsCategoryRemoteDataSourceRetrofit_Factory create(
      Provider<Retrofit> serviceFactoryProvider) {
    return new CpsCategoryRemoteDataSourceRetrofit_Factory(serviceFactoryProvider);
  }

  public static CpsCategoryRemoteDataSourceRetrofit newInstance(Retrofit serviceFactory) {
    return new CpsCategoryRemoteDataSourceRetrofit(serviceFactory);
  }
}
