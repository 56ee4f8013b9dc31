// Stand-in for the BuzzAd SDK's default feed ad adapter (com.zenvitec.buzzad.benefit.presentation.feed.ad.DefaultAdsAdapter),
// which the tree does not hold: an ad row with its title, description and call to action.
package com.zenvitec.buzzad.benefit.presentation.feed.ad;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzad.benefit.presentation.media.CtaPresenter;
import com.zenvitec.buzzad.benefit.presentation.media.CtaView;
import com.zenvitec.buzzad.benefit.presentation.media.MediaView;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;

public class DefaultAdsAdapter extends AdsAdapter<AdsAdapter.NativeAdViewHolder> {
    @NonNull
    @Override
    public NativeAdViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NativeAdViewHolder((NativeAdView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bz_view_feed_ad, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NativeAdViewHolder holder, NativeAd nativeAd) {
        NativeAdView view = (NativeAdView) holder.itemView;
        TextView title = view.findViewById(R.id.textTitle);
        TextView description = view.findViewById(R.id.textDescription);
        MediaView media = view.findViewById(R.id.mediaView);
        CtaView cta = view.findViewById(R.id.ctaView);
        title.setText(nativeAd.getAd().getTitle());
        description.setText(nativeAd.getAd().getDescription());
        media.setCreative(nativeAd.getAd().getCreative());
        new CtaPresenter(cta).bind(nativeAd);
        List<View> clickable = new ArrayList<>();
        clickable.add(media);
        clickable.add(title);
        clickable.add(cta);
        view.setMediaView(media);
        view.setNativeAd(nativeAd);
        view.setClickableViews(clickable);
        if (getOnNativeAdEventListener() != null) {
            view.addOnNativeAdEventListener(getOnNativeAdEventListener());
        }
    }
}
