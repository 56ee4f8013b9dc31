/*
 * Wraps a host RecyclerView adapter and interleaves native ad rows into its list, presenting the
 * combined list to the RecyclerView. PlacedAdsManager owns the mapping between combined positions
 * and host positions; every item call asks it whether a position is an ad and, if not, forwards to
 * the host with the translated position. One DataChangeObserver is registered on the host adapter,
 * given to the scroll tracker and passed to the ad source, so host data changes, visible-range
 * changes and new ads all flow through it into position updates and notify calls on this adapter.
 * When a settings load completes, the pool intervals are applied and ads are requested from the
 * source. The host must forward activity pause, resume and destroy; destroy cancels any loader and
 * detaches from the host adapter.
 */
package com.privito.sdk.nativead.recyclerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.Printer;
import android.view.View;
import android.view.ViewGroup;

import com.privito.sdk.banner.AdPoolSettings;
import com.privito.sdk.banner.AdUnitStorage;
import com.privito.sdk.consts.AdType;
import com.privito.sdk.listeners.StreamNativeAdCallback;
import com.privito.sdk.logger.Logger;
import com.privito.sdk.nativead.CachedNativeAd;
import com.privito.sdk.nativead.DynamicNativeAdView;
import com.privito.sdk.nativead.NativeAd;
import com.privito.sdk.nativead.NativeAdView;
import com.privito.sdk.nativead.StreamAdSource;
import com.privito.sdk.network.AdLoadException;
import com.privito.sdk.network.AdRequest;
import com.privito.sdk.network.Loader;
import com.privito.sdk.network.StreamAdSettingsLoadable;
import com.privito.sdk.network.parser.AdResponseParser;

import java.io.IOException;
import java.util.List;

@Keep
public class StreamAdRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements Loader.Callback {
    /**
     * Base for ad view types: an ad with viewType n gets view type BASE_AD_TYPE + n, and
     * onCreateViewHolder treats -99 through -91 as ads, so ad viewType must be 0 to 8 and host
     * view types must stay outside that range (e.g. viewType 2 gives -97).
     */
    private static final int BASE_AD_TYPE = -99;
    /**
     * Main-looper handler shared by all instances; placement changes are posted here so they and
     * the notify calls they trigger run on the UI thread.
     */
    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    private final RecyclerView.Adapter wrappedAdapter;
    private final StreamAdSource adSource;
    /**
     * Holds the placed ads and the combined-to-host position mapping; its wrapped item count must
     * be kept in step with the host adapter for the mapping to be right.
     */
    private final PlacedAdsManager placedAds;
    /**
     * Observer of the host adapter that also acts as the scroll tracker's range listener and the
     * ad source's availability listener.
     */
    private final DataChangeObserver updateDispatcher;
    private final VisiblePositionTracker viewPositionTracker;
    private final NativeAdView.Attributes adViewAttributes;
    private final NativeAdView.Builder adViewBuilder;
    private final StreamNativeAdCallback adEventCallback;

    /**
     * Created lazily by getLoader and cancelled and cleared in onActivityDestroyed, so a later
     * getLoader call creates a new one.
     */
    private Loader loader;
    private final Loader.Loadable loadable;

    public StreamAdRecyclerAdapter(@NonNull Context context,
                                   @NonNull RecyclerView.Adapter adapter,
                                   @NonNull @Size(min = 1) String adUnitId,
                                   @NonNull NativeAdView.Builder adViewBuilder,
                                   @Nullable NativeAdView.Attributes adViewAttributes,
                                   @Nullable StreamNativeAdCallback eventCallback) {

        this(adapter,
                new TargetAdPositions(AdUnitStorage.getInstance(adUnitId, AdType.NATIVE)),
                StreamAdSource.getInstance(context, adUnitId),
                new StreamAdSettingsLoadable(context, AdUnitStorage.getInstance(adUnitId, AdType.NATIVE), new AdRequest(adUnitId, false, AdType.NATIVE, AdUnitStorage.getInstance(adUnitId, AdType.NATIVE), new AdResponseParser())), adViewBuilder, adViewAttributes, eventCallback);
    }

    /**
     * Main constructor: it registers the observer on the host, mirrors the host's stable-id
     * setting and seeds the host item count, so the combined count is correct before the first
     * layout.
     */
    StreamAdRecyclerAdapter(@NonNull RecyclerView.Adapter adapter,
                            @NonNull TargetAdPositions targetAdsPositions,
                            @NonNull StreamAdSource adSource,
                            @NonNull Loader.Loadable loadable,
                            @NonNull NativeAdView.Builder adViewBuilder,
                            @Nullable NativeAdView.Attributes adViewAttributes,
                            @Nullable StreamNativeAdCallback adEventCallback) {
        this.wrappedAdapter = adapter;

        // The source is told whether the built-in dynamic template is in use by comparing identity
        // with DynamicNativeAdView.BUILDER; any other builder, even an equivalent one, counts as
        // not dynamic.
        adSource.setDynamicTemplate(adViewBuilder == DynamicNativeAdView.BUILDER);
        this.adSource = adSource;
        placedAds = new PlacedAdsManager(adSource, targetAdsPositions);
        updateDispatcher = new DataChangeObserver();
        viewPositionTracker = new VisiblePositionTracker(updateDispatcher);
        this.adViewAttributes = adViewAttributes;
        this.adViewBuilder = adViewBuilder;
        this.adEventCallback = adEventCallback;

        this.loadable = loadable;

        wrappedAdapter.registerAdapterDataObserver(updateDispatcher);
        setHasStableIdsInternal(wrappedAdapter.hasStableIds());

        placedAds.setWrappedItemCount(wrappedAdapter.getItemCount());
    }

    /**
     * Recursively strips click listeners and clickability from the view group and all its
     * descendants, so handlers set while an earlier ad was rendered into a recycled ad view do not
     * stay on it.
     */
    private static void clearClickListeners(ViewGroup vg) {
        clearClickListener(vg);
        for (int i = vg.getChildCount() - 1; i >= 0; i--) {
            View child = vg.getChildAt(i);
            if (child instanceof ViewGroup) {
                clearClickListeners((ViewGroup) child);
            } else if (child != null) {
                clearClickListener(child);
            }
        }
    }

    private static void clearClickListener(View v) {
        v.setOnClickListener(null);
        v.setClickable(false);
    }

    public void loadAd() {
    }

    public void onActivityPaused() {
        placedAds.pause();
    }

    public void onActivityResumed() {
        placedAds.resume();
    }

    /**
     * Cancels and drops the loader, stops listening to the host adapter and releases placed ads;
     * after this the host's changes no longer update this adapter.
     */
    public void onActivityDestroyed() {
        if (loader != null) {
            loader.cancel();
            loader = null;
        }
        wrappedAdapter.unregisterAdapterDataObserver(updateDispatcher);
        placedAds.destroy();
    }

    /**
     * Writes this adapter's state and that of the tracker, the ad source and the placement manager
     * to the debug log, each nested level indented two more spaces.
     */
    public void dump() {
        dump(new LogPrinter(), "  ");
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The scroll listener is what feeds visible-range changes into ad placement, so it is
        // added here and removed in onDetachedFromRecyclerView.
        recyclerView.addOnScrollListener(viewPositionTracker);
        wrappedAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(viewPositionTracker);
        wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return placedAds.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;

        // View types -99 to -91 get a new ad view from the configured builder; any other type is
        // created by the host adapter.
        if (viewType >= BASE_AD_TYPE && viewType <= BASE_AD_TYPE + 8) {
            NativeAdView adView = adViewBuilder.createAdView(parent.getContext(), parent);
            if (adViewAttributes != null) {
                adView.setAttributes(adViewAttributes);
            }
            vh = new AdViewHolder(adView);
        } else {
            vh = wrappedAdapter.onCreateViewHolder(parent, viewType);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A non-null ad here matches getItemViewType choosing an ad type for the same position, so
        // the holder came from the ad branch of onCreateViewHolder and its itemView is a
        // NativeAdView.
        NativeAd ad = placedAds.getAdAt(position);
        if (ad != null) {
            NativeAdView adView = (NativeAdView) holder.itemView;
            clearClickListeners(adView);
            ad.renderAdView(adView);
        } else {
            wrappedAdapter.onBindViewHolder(holder, placedAds.getWrappedPosition(position));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object>
            payloads) {

        // Ad rows ignore payloads and are fully rebound; host rows get the payloads with their
        // host position.
        if (placedAds.isAdPosition(position)) {
            onBindViewHolder(holder, position);
        } else {
            wrappedAdapter.onBindViewHolder(holder, placedAds.getWrappedPosition(position),
                    payloads);
        }
    }

    @Override
    public int getItemViewType(int position) {
        CachedNativeAd ad = placedAds.getAdAt(position);
        // Host view types are passed through unchanged, which is why they must not fall in the ad
        // type range.
        return ad != null
                ? ad.viewType + BASE_AD_TYPE
                : wrappedAdapter.getItemViewType(placedAds.getWrappedPosition(position));
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        setHasStableIdsInternal(hasStableIds);
        // The host adapter is detached while its stable-id flag changes, since RecyclerView
        // refuses that change on an adapter with registered observers.
        wrappedAdapter.unregisterAdapterDataObserver(updateDispatcher);
        wrappedAdapter.setHasStableIds(hasStableIds);
        wrappedAdapter.registerAdapterDataObserver(updateDispatcher);
    }

    @Override
    public long getItemId(int position) {
        // When the host has no stable ids every row, ads included, gets NO_ID.
        if (!wrappedAdapter.hasStableIds()) {
            return RecyclerView.NO_ID;
        }

        NativeAd ad = placedAds.getAdAt(position);
        // Ad ids are the negated identity hash of the ad object, giving each placed ad a fixed id
        // for its lifetime without consulting the host.
        return ad != null
                ? -System.identityHashCode(ad)
                : wrappedAdapter.getItemId(placedAds.getWrappedPosition(position));
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        // AdViewHolder is the marker that sends lifecycle callbacks for ad rows to the default
        // behaviour; all other holders go to the host adapter.
        return holder instanceof AdViewHolder
                ? super.onFailedToRecycleView(holder)
                : wrappedAdapter.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof AdViewHolder) {
            super.onViewAttachedToWindow(holder);
        } else {
            wrappedAdapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof AdViewHolder) {
            super.onViewDetachedFromWindow(holder);
        } else {
            wrappedAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof AdViewHolder) {
            super.onViewRecycled(holder);
        } else {
            wrappedAdapter.onViewRecycled(holder);
        }
    }

    /**
     * Calls the base setter directly, bypassing this class's override that also changes the host
     * adapter.
     */
    private void setHasStableIdsInternal(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    /**
     * Lazily creates the named loader on first use.
     */
    private Loader getLoader() {
        if (loader == null) {
            loader = new Loader("Privito_RecyclerAdAdapter_Loader");
        }
        return loader;
    }

    private void dump(Printer pw, String prefix) {
        pw.println(prefix + this + " @ " + SystemClock.uptimeMillis());
        viewPositionTracker.dump(pw, prefix + "  ");
        adSource.dump(pw, prefix + "  ");
        placedAds.dump(pw, prefix + "  ");
    }

    /**
     * Holder for ad rows; its type is what the recycling and attach callbacks check to route a
     * holder.
     */
    static class AdViewHolder extends RecyclerView.ViewHolder {

        AdViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class DataChangeObserver extends RecyclerView.AdapterDataObserver
            implements StreamAdSource.AdsAvailableListener,
            VisiblePositionTracker.ScrollStateListener {

        @Override
        public void onChanged() {
            // A full host change resets the host count and reapplies the current visible range
            // directly; the returned operations are not applied one by one because a full notify
            // follows.
            placedAds.setWrappedItemCount(wrappedAdapter.getItemCount());
            placedAds.applyVisibleRange(viewPositionTracker.getVisibleRange());
            StreamAdRecyclerAdapter.this.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (itemCount < 1) {
                return;
            }

            // Both ends of the host range are mapped, so the adjusted count includes any ads
            // placed between them; e.g. if host 2 maps to 2 and host 4 maps to 5, positions 2
            // through 5 (count 4) are reported changed.
            int endRangePosition = positionStart + itemCount - 1;
            int adjustedEndPosition = placedAds.toAdjustedPosition(endRangePosition);
            int adjustedStartPosition = placedAds.toAdjustedPosition(positionStart);

            int adjustedCount = adjustedEndPosition - adjustedStartPosition + 1;

            StreamAdRecyclerAdapter.this.notifyItemRangeChanged(adjustedStartPosition,
                    adjustedCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (itemCount < 1) {
                return;
            }

            // The start is mapped before the host count is updated, so it reflects the placement
            // before the insert; the count is passed through as is because only host items are
            // inserted.
            int adjustedStartPosition = placedAds.toAdjustedPosition(positionStart);

            placedAds.setWrappedItemCount(wrappedAdapter.getItemCount());

            StreamAdRecyclerAdapter.this.notifyItemRangeInserted(adjustedStartPosition, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (itemCount < 1) {
                return;
            }

            // Both ends are mapped before the host count is updated, while the removed items still
            // exist in the mapping.
            int adjustedStartPosition = placedAds.toAdjustedPosition(positionStart);
            int adjustedEndPosition = placedAds.toAdjustedPosition(positionStart + itemCount - 1);

            placedAds.setWrappedItemCount(wrappedAdapter.getItemCount());

            // The removal count covers the removed range, including ads placed inside it.
            StreamAdRecyclerAdapter.this.notifyItemRangeRemoved(adjustedStartPosition,
                    adjustedEndPosition - adjustedStartPosition + 1);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Move positions are mapped to adjusted positions. Moves of more than one item fall back
            // to a full refresh, because RecyclerView can only move one item at a time.
            if (fromPosition != toPosition) {
                if (itemCount == 1) {
                    StreamAdRecyclerAdapter.this.notifyItemMoved(
                            placedAds.toAdjustedPosition(fromPosition),
                            placedAds.toAdjustedPosition(toPosition));
                } else {
                    // Resolves to this outer adapter's notifyDataSetChanged, because the observer
                    // type has no such method.
                    notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onAdsAvailable() {
            // New ads are placed right away only when the tracker reports its range as stale;
            // otherwise placement waits for the next visible-range change.
            if (viewPositionTracker.isVisibleRangeStale()) {
                applyVisibleRange(viewPositionTracker.getVisibleRange());
            }
        }

        @Override
        public void onVisibleRangeChanged(VisibleRange visibleRange) {
            applyVisibleRange(visibleRange);
        }

        private void applyVisibleRange(@NonNull final VisibleRange visibleRange) {
            // Posted rather than run inline so the placement and its notify calls happen outside
            // the current scroll or availability callback, since RecyclerView rejects notify calls
            // made during layout or scroll callbacks.
            UI_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    final List<PlacementOperation> operations =
                            placedAds.applyVisibleRange(visibleRange);

                    // Each operation issues its own notify calls on this adapter, in the order
                    // returned.
                    for (PlacementOperation diffOperation : operations) {
                        diffOperation.apply(StreamAdRecyclerAdapter.this);
                    }
                }
            });
        }
    }

    @Override
    public void onLoadCanceled(Loader.Loadable loadable) {

    }

    @Override
    public void onLoadCompleted(Loader.Loadable loadable) {
        // The loadable must be a StreamAdSettingsLoadable; any other Loadable passed to the
        // package constructor would fail this cast.
        StreamAdSettingsLoadable settingsLoadable = (StreamAdSettingsLoadable) loadable;
        AdPoolSettings setting = settingsLoadable.getAdPoolSettings();

        // Missing pool settings leave the source's existing intervals unchanged, and ads are still
        // requested.
        if (setting != null) {
            adSource.setSettings(setting.minInterval, setting.maxInterval);
        }

        // The observer is passed as the availability listener, so loaded ads reach onAdsAvailable
        // and from there the visible range.
        adSource.loadAd(adEventCallback, updateDispatcher);
    }

    @Override
    public void onLoadError(Loader.Loadable loadable, IOException e) {

        // AdLoadException is logged by message only; other I/O errors are logged with their stack
        // trace, and the callback, if any, is told in both cases.
        if (e instanceof AdLoadException) {
            Logger.error(e.getMessage());
        } else {
            Logger.error(e.getMessage(), e);
        }

        if (adEventCallback != null) {
            adEventCallback.onStreamAdLoadFailed();
        }
    }

    /**
     * Collects the same inputs as the public constructor and checks the required ones in build.
     */
    @Keep
    public static class Builder {
        private RecyclerView.Adapter adapter;
        private String adUnitId;
        private NativeAdView.Builder adViewBuilder;
        private NativeAdView.Attributes adViewAttributes;
        private StreamNativeAdCallback eventCallback;

        /**
         * Sets original {@link RecyclerView.Adapter} of the RecyclerView the ad stream to be
         * embedded in.
         *
         * @param adapter The original adapter
         * @return This {@link StreamAdRecyclerAdapter.Builder}
         */
        public Builder setAdapter(@NonNull final RecyclerView.Adapter adapter) {
            this.adapter = adapter;
            return this;
        }

        /**
         * Sets ad unit id for the ad stream.
         *
         * @param adUnitId String id of the ad unit
         * @return This {@link StreamAdRecyclerAdapter.Builder}
         */
        public Builder setAdUnitId(@NonNull @Size(min = 1) final String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        /**
         * Sets {@link NativeAdView.Builder} to manage the state of native ad view and package
         * it into the RecyclerView item.
         *
         * @param adViewBuilder treat as if it "manages the view holding an ad"
         * @return This {@link StreamAdRecyclerAdapter.Builder}
         */
        public Builder setViewBuilder(@NonNull final NativeAdView.Builder adViewBuilder) {
            this.adViewBuilder = adViewBuilder;
            return this;
        }

        /**
         * Sets {@link NativeAdView.Builder} to manage the state of native ad view and package it
         * into the RecyclerView item.
         *
         * @param adViewBuilder treat as if it "manages the view holding an ad"
         * @param adViewAttributes attributes are passed to fill up ad-related views within
         *                         the layout provided by adViewBuilder
         * @return This {@link StreamAdRecyclerAdapter.Builder}
         */
        public Builder setAdViewBuilder(@NonNull final NativeAdView.Builder adViewBuilder,
                                        @Nullable final NativeAdView.Attributes adViewAttributes) {
            this.adViewBuilder = adViewBuilder;
            this.adViewAttributes = adViewAttributes;
            return this;
        }

        /**
         * A null callback is allowed; load failures are then only logged.
         */
        public Builder setEventCallback(@Nullable StreamNativeAdCallback eventCallback) {
            this.eventCallback = eventCallback;
            return this;
        }

        /**
         * Throws IllegalArgumentException naming the first missing field: a null adapter, a null
         * or empty ad unit id, or a null view builder; the attributes and callback may stay null.
         */
        public StreamAdRecyclerAdapter build(@NonNull final Context context) {
            if (adapter == null) {
                throw new IllegalArgumentException("adapter");
            }
            if (TextUtils.isEmpty(adUnitId)) {
                throw new IllegalArgumentException("adUnitId");
            }
            if (adViewBuilder == null) {
                throw new IllegalArgumentException("adViewBuilder");
            }

            AdUnitStorage adUnitStorage = AdUnitStorage.getInstance(adUnitId, AdType.NATIVE);
            return new StreamAdRecyclerAdapter(adapter,
                        new TargetAdPositions(adUnitStorage),
                        StreamAdSource.getInstance(context, adUnitId),
                        new StreamAdSettingsLoadable(context, adUnitStorage, new AdRequest(adUnitId, false, AdType.NATIVE, AdUnitStorage.getInstance(adUnitId, AdType.NATIVE), new AdResponseParser())), adViewBuilder, adViewAttributes, eventCallback);
        }
    }

    private static class LogPrinter implements Printer {
        @Override
        public void println(String x) {
            // Every dump line goes to the debug log under the tag "Dump".
            Log.d("Dump", x);
        }
    }
}
