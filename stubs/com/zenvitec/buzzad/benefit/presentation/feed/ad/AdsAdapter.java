// Stand-in for the BuzzAd SDK's feed ad adapter base (com.zenvitec.buzzad.benefit.presentation.feed.ad.AdsAdapter),
// which the tree does not hold: a host's adapter makes the ad rows and binds one ad into each.
package com.zenvitec.buzzad.benefit.presentation.feed.ad;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;

public abstract class AdsAdapter<T extends AdsAdapter.NativeAdViewHolder> extends RecyclerView.Adapter<T> {

    public static class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public NativeAdViewHolder(@NonNull NativeAdView itemView) {
            super(itemView);
        }
    }

    private NativeAdView.OnNativeAdEventListener onNativeAdEventListener;

    /** A listener the adapter adds to each ad view it binds. */
    public void setOnNativeAdEventListener(NativeAdView.OnNativeAdEventListener listener) {
        onNativeAdEventListener = listener;
    }

    public NativeAdView.OnNativeAdEventListener getOnNativeAdEventListener() {
        return onNativeAdEventListener;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull T viewHolder, int position) {
    }

    public abstract void onBindViewHolder(@NonNull NativeAdViewHolder viewHolder, NativeAd nativeAd);
}
