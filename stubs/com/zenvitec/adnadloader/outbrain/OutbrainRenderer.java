// Stand-in for the ad-network loader library's Outbrain renderer (com.zenvitec.adnadloader.outbrain.OutbrainRenderer),
// which the tree does not hold: it shows one recommendation's text and source in the host's views.
package com.zenvitec.adnadloader.outbrain;

import com.outbrain.OBSDK.Entities.OBRecommendation;
import com.outbrain.OBSDK.FetchRecommendations.OBRequest;
import com.zenvitec.adnadloader.AdnViewBinder;
import com.zenvitec.adnadloader.SdkRenderer;
import com.zenvitec.imageloader.ImageLoader;

public final class OutbrainRenderer implements SdkRenderer {
    private final OBRecommendation recommendation;
    private final OBRequest request;
    private final ImageLoader imageLoader;

    public OutbrainRenderer(OBRecommendation recommendation, OBRequest request, ImageLoader imageLoader) {
        this.recommendation = recommendation;
        this.request = request;
        this.imageLoader = imageLoader;
    }

    @Override
    public void render(AdnViewBinder binder) {
        binder.getTitleTextView().setText(recommendation.getContent());
        if (binder.getProfileNameTextView() != null) {
            binder.getProfileNameTextView().setText(recommendation.getSourceName());
        }
    }

    @Override
    public void destroy() {
    }
}
