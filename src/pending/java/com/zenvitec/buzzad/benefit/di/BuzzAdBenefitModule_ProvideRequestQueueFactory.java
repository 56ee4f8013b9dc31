/*
 * Provides a Volley RequestQueue built by the module singleton from a Context taken from
 * contextProvider, and rejects a null result.
 */
package com.zenvitec.buzzad.benefit.di;

import android.content.Context;

import c.k.d.o.o;

import com.android.volley.RequestQueue;

import javax.inject.Provider;

public final class BuzzAdBenefitModule_ProvideRequestQueueFactory implements Provider<RequestQueue> {
  public final Provider<Context> contextProvider;

  public BuzzAdBenefitModule_ProvideRequestQueueFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestQueue get() {
    // Nothing here keeps the queue, so every get() yields whatever the module returns for the
    // current context. Whether one queue is shared depends on the module or on how the graph
    // scopes this provider.
    return provideRequestQueue(contextProvider.get());
  }

  public static BuzzAdBenefitModule_ProvideRequestQueueFactory create(
      Provider<Context> contextProvider) {
    return new BuzzAdBenefitModule_ProvideRequestQueueFactory(contextProvider);
  }

  public static RequestQueue provideRequestQueue(Context context) {
    // The context is passed through unchanged; the static form serves callers that already hold
    // one.
    RequestQueue requestQueue = BuzzAdBenefitModule.INSTANCE.provideRequestQueue(context);
    // rejects a null result
    o.I(requestQueue, "Cannot return null from a non-@Nullable @Provides method");
    return requestQueue;
  }
}
