/*
 * Builds OutbrainAdLoader instances from two providers, one for the request and one for the load
 * data. get pulls a fresh value from each provider and passes them to newInstance, while create
 * wraps a pair of providers in a new factory.
 */
package com.zenvitec.adnadloader.outbrain;

import com.zenvitec.adnadloader.AdnAdLoadData;
import com.outbrain.OBSDK.FetchRecommendations.OBRequest;

import javax.inject.Provider;

public final class OutbrainAdLoader_Factory implements Provider<OutbrainAdLoader> {
  public final Provider<OBRequest> requestProvider;

  public final Provider<AdnAdLoadData> adLoadDataProvider;

  public OutbrainAdLoader_Factory(Provider<OBRequest> requestProvider,
      Provider<AdnAdLoadData> adLoadDataProvider) {
    this.requestProvider = requestProvider;
    this.adLoadDataProvider = adLoadDataProvider;
  }

  @Override
  public OutbrainAdLoader get() {
    // Each call queries both providers again, so whether loaders share a request or load data
    // depends on those providers.
    return newInstance(requestProvider.get(), adLoadDataProvider.get());
  }

  public static OutbrainAdLoader_Factory create(Provider<OBRequest> requestProvider,
      Provider<AdnAdLoadData> adLoadDataProvider) {
    return new OutbrainAdLoader_Factory(requestProvider, adLoadDataProvider);
  }

  public static OutbrainAdLoader newInstance(OBRequest request, AdnAdLoadData adLoadData) {
    return new OutbrainAdLoader(request, adLoadData);
  }
}
