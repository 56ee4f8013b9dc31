/*
 * Fetches Outbrain recommendations and turns the first one into a renderer for the ad pipeline.
 * createRenderer returns a lazy Single, so no fetch happens until something subscribes, and each
 * subscription starts its own fetch with the stored request. The listener callbacks then finish
 * that Single once, either with an OutbrainRenderer or with an IllegalStateException.
 */
package com.zenvitec.adnadloader.outbrain;

import com.zenvitec.adnadloader.AdnAdLoadData;
import com.zenvitec.adnadloader.SdkAdLoader;
import com.zenvitec.adnadloader.SdkRenderer;
import com.outbrain.OBSDK.Entities.OBRecommendationsResponse;
import com.outbrain.OBSDK.FetchRecommendations.OBRequest;
import com.outbrain.OBSDK.FetchRecommendations.RecommendationsListener;
import com.outbrain.OBSDK.Outbrain;

import io.reactivex.SingleEmitter;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

public final class OutbrainAdLoader implements SdkAdLoader {
    public final OBRequest request;
    public final AdnAdLoadData adLoadData;

    public OutbrainAdLoader(OBRequest request, AdnAdLoadData adLoadData) {
        this.request = request;
        this.adLoadData = adLoadData;
    }

    @Override
    public Single<SdkRenderer> createRenderer() {
        // Bridges the Outbrain callback into a single-value source
        return Single.create(new SingleOnSubscribe<SdkRenderer>() {
            @Override
            public void subscribe(final SingleEmitter<SdkRenderer> emitter) {
                // The fetch starts inside subscribe, so subscribing twice sends two requests; the
                // stored request is reused for each.
                Outbrain.fetchRecommendations(request, new RecommendationsListener() {
                    @Override
                    public void onOutbrainRecommendationsSuccess(OBRecommendationsResponse obRecommendationsResponse) {
                        // If the subscriber has already disposed, the result is dropped instead of
                        // being pushed to a finished emitter.
                        if (!emitter.isDisposed()) {
                            // A null response, a null list and an empty list all end in the same
                            // empty-response error.
                            if (obRecommendationsResponse != null && obRecommendationsResponse.getAll() != null && obRecommendationsResponse.getAll().size() != 0) {
                                // The image loader is checked only when a result arrives, so a
                                // missing loader fails the Single instead of the constructor.
                                if (adLoadData.getImageLoader() == null) {
                                    emitter.onError(new IllegalStateException("Failure to load Outbrain Ad, requires image loader"));
                                } else {
                                    // Only the first recommendation is rendered; any others in the
                                    // response are ignored.
                                    emitter.onSuccess(new OutbrainRenderer(obRecommendationsResponse.getAll().get(0), request, adLoadData.getImageLoader()));
                                }
                            } else {
                                emitter.onError(new IllegalStateException("Failure to load Outbrain Ad, empty response"));
                            }
                        }
                    }

                    @Override
                    public void onOutbrainRecommendationsFailure(Exception e) {
                        if (!emitter.isDisposed()) {
                            // The SDK exception is added to the message as text, not attached as
                            // the cause.
                            emitter.onError(new IllegalStateException("Failure to load Outbrain Ad, " + e));
                        }
                    }
                });
            }
        });
    }
}
