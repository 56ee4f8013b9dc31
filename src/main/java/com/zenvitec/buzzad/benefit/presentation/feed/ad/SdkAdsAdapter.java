package com.zenvitec.buzzad.benefit.presentation.feed.ad;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitec.adnadloader.SdkRenderer;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;

/**
 * Abstract RecyclerView Adapter in order to handle SDK ads
 */
public abstract class SdkAdsAdapter<T extends SdkAdsAdapter.NativeAdViewHolder> extends RecyclerView.Adapter<T> {

    /**
     * Ad rows must be NativeAdView instances.
     */
    public static class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public NativeAdViewHolder(@NonNull NativeAdView itemView) {
            super(itemView);
        }
    }

    @NonNull
    public SdkRenderer getSdkRendererFromNativeAd(NativeAd nativeAd) {
        return FeedSdkAdsLoader.getInstance().getSdkRenderer(nativeAd);
    }

    /**
     * Returns 0 as a placeholder - this function is handled by subclasses
     */
    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    @Deprecated //must implement onBindViewHolder with NativeAd parameter
    public void onBindViewHolder(@NonNull T viewHolder, int i) {
        return;
    }

    /**
     *
     * @param viewHolder View holder stores the NativeAdView
     * @param nativeAd NativeAd object to bind to the viewHolder
     */
    public abstract void onBindViewHolder(@NonNull NativeAdViewHolder viewHolder, NativeAd nativeAd);
}
