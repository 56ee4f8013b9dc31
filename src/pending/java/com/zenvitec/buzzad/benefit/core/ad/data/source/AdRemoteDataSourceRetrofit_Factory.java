package com.zenvitec.buzzad.benefit.core.ad.data.source;

import android.content.Context;

import c0.a0_2;

import w.a.a;

/**
 * Provider that builds a new remote ad data source on every get(), resolving context, app id and
 * service factory each time.
 */
public final class AdRemoteDataSourceRetrofit_Factory implements a<AdRemoteDataSourceRetrofit> {
  public final a<Context> contextProvider;

  public final a<String> appIdProvider;

  public final a<a0_2> serviceFactoryProvider;

  public AdRemoteDataSourceRetrofit_Factory(a<Context> contextProvider,
      a<String> appIdProvider, a<a0_2> serviceFactoryProvider) {
    this.contextProvider = contextProvider;
    this.appIdProvider = appIdProvider;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public AdRemoteDataSourceRetrofit get() {
    return newInstance(contextProvider.get(), appIdProvider.get(), serviceFactoryProvider.get());
  }

  public static AdRemoteDataSourceRetrofit_Factory create(a<Context> contextProvider,
      a<String> appIdProvider, a<a0_2> serviceFactoryProvider) {
    return new AdRemoteDataSourceRetrofit_Factory(contextProvider, appIdProvider, serviceFactoryProvider);
  }

  /**
   * Argument order matches the constructor: context, app id, then service factory.
   */
  public static AdRemoteDataSourceRetrofit newInstance(Context context, String appId,
      a0_2 serviceFactory) {
    return new AdRemoteDataSourceRetrofit(context, appId, serviceFactory);
  }
}
