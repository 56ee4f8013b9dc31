/*
 * Shows spotlighted ads as a single outer row that holds a horizontal list, and only when there
 * are at least two ads. The inner WrapperListAdapter diffs ads by id and hands view creation and
 * binding to the feed's AdsAdapter, narrowing each card to 90% of the list width. When the outer
 * row is bound, its position is saved in pendingPosition. After the inner list's first layout, a
 * one-shot layout listener created in onCreateViewHolder passes that position to uiRefresher.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;

import java.util.List;

public final class SpotlightedAdsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Called with the outer row's position once the horizontal list has laid out.
     */
    public interface UiRefresher {
        void onUiRefreshNeeded(int position);
    }

    /**
     * Horizontal list adapter that delegates view creation and binding to the feed's ads adapter
     */
    public final class WrapperListAdapter extends ListAdapter<NativeAd, AdsAdapter.NativeAdViewHolder> {
        WrapperListAdapter(DiffUtil.ItemCallback<NativeAd> diffCallback) {
            super(diffCallback);
        }

        /**
         * Sets the listener on the shared AdsAdapter, so it also affects anything else that
         * adapter binds.
         */
        public final void setOnNativeAdEventListener(NativeAdView.OnNativeAdEventListener listener) {
            adsAdapter.setOnNativeAdEventListener(listener);
        }

        @Override
        public void onBindViewHolder(@NonNull AdsAdapter.NativeAdViewHolder holder, int position) {
            // Binds through the NativeAd overload instead of the position-based one.
            adsAdapter.onBindViewHolder(holder, getItem(position));
        }

        @NonNull
        @Override
        public AdsAdapter.NativeAdViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Relies on adsAdapter returning an AdsAdapter.NativeAdViewHolder; any other holder
            // type fails this cast with a ClassCastException.
            AdsAdapter.NativeAdViewHolder holder = (AdsAdapter.NativeAdViewHolder) adsAdapter.onCreateViewHolder(parent, viewType);
            resizeView(holder.itemView, parent);
            return holder;
        }
    }

    public final UiRefresher uiRefresher;
    public final AdsAdapter<?> adsAdapter;
    public final WrapperListAdapter wrapperListAdapter = new WrapperListAdapter(new DiffUtil.ItemCallback<NativeAd>() {
        // Items count as the same when their ad ids match.
        public boolean areItemsTheSame(NativeAd oldItem, NativeAd newItem) {
            return oldItem.getAd().getId() == newItem.getAd().getId();
        }

        public boolean areContentsTheSame(NativeAd oldItem, NativeAd newItem) {
            // Contents match whenever the ids do, so an ad whose id is unchanged is never rebound
            // by a list update.
            return areItemsTheSame(oldItem, newItem);
        }
    });

    /**
     * Set in onBindViewHolder and cleared by the layout listener after it calls uiRefresher.
     */
    public Integer pendingPosition;
    public View.OnLayoutChangeListener layoutChangeListener;

    public SpotlightedAdsAdapter(AdsAdapter<?> adsAdapter, UiRefresher uiRefresher) {
        super();
        this.adsAdapter = adsAdapter;
        this.uiRefresher = uiRefresher;
    }

    // Each spotlighted item takes 90% of the list's width
    private void resizeView(View view, ViewGroup parent) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // For example, a 1000 px wide list gives 900 px cards; a parent that has not been measured
        // yet gives 0.
        layoutParams.width = (int) (parent.getWidth() * 0.9);
        view.setLayoutParams(layoutParams);
        view.requestLayout();
    }

    @Override
    public int getItemCount() {
        // No ads or a single ad hides the row (0 items); two or more ads show exactly one row.
        return this.wrapperListAdapter.getItemCount() > 1 ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        this.pendingPosition = position;
        RecyclerView view = holder.itemView.findViewById(R.id.spotlightedItemsList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false);
        // Prefetching two items lets the next card start preparing before it scrolls into view.
        linearLayoutManager.setInitialPrefetchItemCount(2);
        view.setLayoutManager(linearLayoutManager);
        view.setAdapter(wrapperListAdapter);
        // The listener is cleared after it first fires, so later binds attach nothing until a new
        // view holder is created.
        if (layoutChangeListener != null) {
            view.addOnLayoutChangeListener(layoutChangeListener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bz_view_feed_spotlighted_list, parent, false);

        View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (v != null) {
                    // Removing itself makes the listener run once per attachment.
                    v.removeOnLayoutChangeListener(this);
                }
                SpotlightedAdsAdapter.this.layoutChangeListener = null;
                // Reads the position saved by the latest bind; if none is pending, uiRefresher is
                // not called.
                Integer position = pendingPosition;
                if (position != null) {
                    int pos = position.intValue();
                    uiRefresher.onUiRefreshNeeded(pos);
                    pendingPosition = null;
                }
            }
        };
        this.layoutChangeListener = layoutChangeListener;

        return new RecyclerView.ViewHolder(view) {
        };
    }

    public final void setAds(List<? extends NativeAd> ads) {
        // Unchecked cast to the element type; ListAdapter diffs against the previous list off the
        // main thread before it updates the inner list.
        wrapperListAdapter.submitList((List<NativeAd>) ads);
    }

    /**
     * Forwards to the wrapper, which passes the listener on to the shared AdsAdapter.
     */
    public final void setOnNativeAdEventListener(NativeAdView.OnNativeAdEventListener listener) {
        this.wrapperListAdapter.setOnNativeAdEventListener(listener);
    }
}
