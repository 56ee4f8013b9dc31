/*
 * Wraps a content BaseAdapter, through PlacedAdapter, so that native ads are mixed into its rows.
 * An AdPlacer decides which adjusted positions hold ads, maps other positions back to content
 * positions, and supplies the CachedNativeAd for each ad position. This adapter turns those ads
 * into NativeAdView rows, reusing recycled views where it can. Each bound row is recorded with its
 * position and watched by a VisibilityTracker, whose reports become the visible range handed to
 * the placer. Loader results feed ads and settings into the placer, and placement changes are
 * broadcast to observers registered here.
 */
package com.privito.sdk.nativead;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Printer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.privito.sdk.banner.AdUnitStorage;
import com.privito.sdk.consts.AdType;
import com.privito.sdk.listeners.StreamNativeAdCallback;
import com.privito.sdk.logger.Logger;
import com.privito.sdk.mediation.StandaloneVisibilityChecker;
import com.privito.sdk.mediation.VisibilityOptions;
import com.privito.sdk.mediation.VisibilityTracker;
import com.privito.sdk.network.AdLoadException;
import com.privito.sdk.network.AdRequest;
import com.privito.sdk.network.Loader;
import com.privito.sdk.network.StreamAdSettingsLoadable;
import com.privito.sdk.network.parser.AdResponseParser;

import java.io.IOException;
import java.util.List;
import java.util.WeakHashMap;

public class StreamAdBaseAdapter extends PlacedAdapter implements Loader.Callback {

    /**
     * Shared by every instance; the checker and options are passed along with each view given to
     * the tracker.
     */
    private static final VisibilityOptions VISIBILITY_OPTIONS = new VisibilityOptions(1);
    private static final StandaloneVisibilityChecker VISIBILITY_CHECKER = new StandaloneVisibilityChecker();
    private final DataSetObservable dataSetObservable = new DataSetObservable();
    private final Context context;
    private final NativeAdView.Builder viewBuilder;
    private final NativeAdView.Attributes attributes;
    /**
     * Maps each bound row view to the adjusted position it was last bound to. Weak keys let
     * discarded views drop out without explicit removal.
     */
    private final WeakHashMap<View, Integer> viewPositions;
    private final VisibilityTracker visibilityTracker;
    private final Loader.Loadable loadable;
    private final AdPlacer adPlacer;
    private final StreamNativeAdCallback callback;
    private Loader loader;

    public static class Builder {
        private BaseAdapter adapter;
        private String adUnitId;
        private NativeAdView.Builder viewBuilder;
        private NativeAdView.Attributes attributes;
        private StreamNativeAdCallback callback;

        public Builder setAdapter(final BaseAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder setAdUnitId(final String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        public Builder setViewBuilder(final NativeAdView.Builder viewBuilder) {
            this.viewBuilder = viewBuilder;
            return this;
        }

        public Builder setAdViewBuilder(final NativeAdView.Builder viewBuilder,
                                        final NativeAdView.Attributes attributes) {
            this.viewBuilder = viewBuilder;
            this.attributes = attributes;
            return this;
        }

        public Builder setAdViewAttributes(final NativeAdView.Attributes attributes) {
            this.attributes = attributes;
            return this;
        }

        public Builder setNativeAdCallback(final StreamNativeAdCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Adapter, a non-empty ad unit id and a view builder are required, and each failure names
         * the missing piece. Attributes and callback may stay null.
         */
        public StreamAdBaseAdapter build(final Context context) {
            if (adapter == null) {
                throw new IllegalArgumentException("adapter");
            }
            if (TextUtils.isEmpty(adUnitId)) {
                throw new IllegalArgumentException("adUnitId");
            }
            if (viewBuilder == null) {
                throw new IllegalArgumentException("adViewBuilder");
            }
            return new StreamAdBaseAdapter(context, adapter, adUnitId, viewBuilder, attributes, callback);
        }
    }

    /**
     * Accepts the tracker and placer as arguments; the protected constructor builds default ones.
     * Listeners are attached to both before initialize() runs.
     */
    StreamAdBaseAdapter(final Context context,
                        final BaseAdapter contentAdapter,
                        final String adUnitId,
                        final NativeAdView.Builder viewBuilder,
                        final NativeAdView.Attributes attributes,
                        final VisibilityTracker visibilityTracker,
                        final AdPlacer adPlacer,
                        final StreamNativeAdCallback callback) {
        super(contentAdapter);
        this.context = context;
        this.viewBuilder = viewBuilder;
        this.attributes = attributes;
        this.visibilityTracker = visibilityTracker;
        this.adPlacer = adPlacer;
        this.callback = callback;

        viewPositions = new WeakHashMap<>();

        final AdUnitStorage adUnitStorage = AdUnitStorage.getInstance(adUnitId, AdType.NATIVE);
        loadable = new StreamAdSettingsLoadable(context, adUnitStorage, new AdRequest(adUnitId, false, AdType.NATIVE, adUnitStorage, new AdResponseParser()));

        visibilityTracker.setListener(new VisibilityTracker.Listener() {
            @Override
            public void onVisibilityChanged(final List<View> visibleViews, final List<View> invisibleViews) {
                updateVisiblePositions(visibleViews);
            }
        });

        // Any placement change is reported to every observer registered through
        // registerPlacedDataSetObserver.
        adPlacer.setPlacementListener(new AdPlacer.PlacementListener() {
            @Override
            public void onPlacementChanged() {
                dataSetObservable.notifyChanged();
            }
        });

        initialize();
    }

    protected StreamAdBaseAdapter(final Context context,
                                  final BaseAdapter contentAdapter,
                                  final String adUnitId,
                                  final NativeAdView.Builder viewBuilder,
                                  final NativeAdView.Attributes attributes,
                                  final StreamNativeAdCallback callback) {
        // The last AdPlacer argument is true only when viewBuilder is the exact
        // DynamicNativeAdView.BUILDER instance. Any other builder gives false, even one that
        // creates the same views.
        this(context, contentAdapter, adUnitId,
                viewBuilder, attributes,
                VisibilityTracker.build(context),
                new AdPlacer(StreamAdSource.getInstance(context, adUnitId),
                        callback, viewBuilder == DynamicNativeAdView.BUILDER),
                callback);
    }

    /**
     * Walks the tree depth first, children from last to first. It clears the click listener and
     * the clickable flag on the root and on every descendant.
     */
    private static void disableClicks(final ViewGroup root) {
        disableClick(root);
        for (int i = root.getChildCount() - 1; i >= 0; i--) {
            final View view = root.getChildAt(i);
            if (view instanceof ViewGroup) {
                disableClicks((ViewGroup) view);
            } else if (view != null) {
                disableClick(view);
            }
        }
    }

    private static void disableClick(final View view) {
        view.setOnClickListener(null);
        view.setClickable(false);
    }

    public void onActivityPaused() {
        adPlacer.pause();
    }

    public void onActivityResumed() {
        adPlacer.resume();
    }

    /**
     * The loader is released and cleared so that getLoader would create a fresh one. The tracker
     * and placer are destroyed after it.
     */
    public void onActivityDestroyed() {
        if (loader != null) {
            loader.release();
            loader = null;
        }
        visibilityTracker.destroy();
        adPlacer.destroy();
    }

    public void loadAd() {
    }

    @Override
    public void onLoadCompleted(final Loader.Loadable loadable) {
        // Ads are handed over before settings, and refresh comes last so the placer refreshes with
        // both in place.
        StreamAdSettingsLoadable settingsLoadable = (StreamAdSettingsLoadable) loadable;
        adPlacer.setAds(settingsLoadable.getAds());
        adPlacer.setSettings(settingsLoadable.getSettings());
        adPlacer.refresh();
    }


    @Override
    public void onLoadCanceled(final Loader.Loadable loadable) {
    }

    @Override
    public void onLoadError(final Loader.Loadable loadable, final IOException exception) {
        // AdLoadException is logged by message only; any other IOException is logged with its
        // stack trace. The callback is optional.
        if (exception instanceof AdLoadException) {
            Logger.error(exception.getMessage());
        } else {
            Logger.error(exception.getMessage(), exception);
        }
        if (callback != null) {
            callback.onStreamAdLoadFailed();
        }
    }

    private Loader getLoader() {
        // Created lazily on first use and kept until onActivityDestroyed clears it.
        if (loader == null) {
            loader = new Loader("Privito_StreamAdAdapter_Loader");
        }
        return loader;
    }

    @Override
    public void registerPlacedDataSetObserver(final DataSetObserver observer) {
        dataSetObservable.registerObserver(observer);
    }

    @Override
    public void setOriginalCount(final int originalCount) {
        adPlacer.setOriginalCount(originalCount);
    }

    @Override
    public int getAdjustedCount() {
        return adPlacer.getAdjustedCount();
    }

    @Override
    public int getOriginalPosition(final int adjustedPosition) {
        return adPlacer.getOriginalPosition(adjustedPosition);
    }

    @Override
    public boolean isPlacedPosition(final int adjustedPosition) {
        return adPlacer.isPlacedPosition(adjustedPosition);
    }

    @Override
    public Object getPlacedItem(final int adjustedPosition) {
        return adPlacer.getPlacedAd(adjustedPosition);
    }

    @Override
    public long getPlacedItemId(final int adjustedPosition) {
        final Object item = getPlacedItem(adjustedPosition);
        // Returns the negated identity hash of the placed ad, e.g. a hash of 12345 gives -12345.
        // The id stays the same for as long as the same ad object sits at that position, and is 0
        // when no ad is placed.
        return item != null ? -System.identityHashCode(item) : 0;
    }

    @Override
    public View getPlacedView(int adjustedPosition, View convertView, ViewGroup parent) {
        final CachedNativeAd cachedNativeAd = adPlacer.getPlacedAd(adjustedPosition);

        NativeAdView adView = null;

        if (cachedNativeAd != null) {
            if (convertView instanceof NativeAdView) {
                adView = (NativeAdView) convertView;
                if (cachedNativeAd.adId.equals(adView.adId)) {
                    return adView;
                }
            }

            if (adView == null) {
                adView = viewBuilder.createAdView(context, parent);
                // Attributes are applied only to newly built views; a recycled view keeps those
                // set when it was built.
                if (attributes != null) {
                    adView.setAttributes(attributes);
                }
            } else {
                // Clears click handlers left from the previous ad before the new one renders into
                // the same view.
                disableClicks(adView);
            }

            cachedNativeAd.renderAdView(adView);

            // Recording the ad id lets the next call for this view skip rendering when the ad is
            // unchanged.
            adView.adId = cachedNativeAd.adId;
        }

        return adView;
    }

    @Override
    public void onBindView(View resultView, int position) {
        // A view rebound to another position overwrites its earlier entry.
        viewPositions.put(resultView, position);
        visibilityTracker.addView(resultView, VISIBILITY_CHECKER, VISIBILITY_OPTIONS);
    }

    @Override
    public boolean isViewInstantiated(View view) {
        return view instanceof NativeAdView;
    }

    @Override
    public int getPlacedItemViewType(final int adjustedPosition) {
        final CachedNativeAd cachedNativeAd = adPlacer.getPlacedAd(adjustedPosition);
        // Shifts the ad's type down by one, e.g. viewType 3 gives 2, and no ad gives -1. With
        // getPlacedViewTypeCount at 8, the results must lie in 0 to 7, so viewType is expected to
        // be 1 to 8.
        return cachedNativeAd == null ? -1 : cachedNativeAd.viewType - 1;
    }

    @Override
    public int getPlacedViewTypeCount() {
        return 8;
    }

    private void updateVisiblePositions(final List<View> visibleViews) {
        // Builds the range from the smallest position to one past the largest, e.g. visible
        // positions 4, 5 and 7 give setVisibleRange(4, 8). Views with no recorded position are
        // skipped. If no position is known, the call receives Integer.MAX_VALUE and 1.
        int start = Integer.MAX_VALUE;
        int end = 0;

        for (final View view : visibleViews) {
            final Integer position = viewPositions.get(view);
            if (position != null) {
                start = Math.min(position, start);
                end = Math.max(position, end);
            }
        }

        adPlacer.setVisibleRange(start, end + 1);
    }

    /**
     * Writes to the debug log under the tag Dump: a header with this adapter and the uptime in
     * milliseconds, then the tracker and placer state indented two more spaces.
     */
    public void dump() {
        dumpTo(new LogPrinter(), "  ");
    }

    private void dumpTo(final Printer pw, final String prefix) {
        pw.println(prefix + this + " @ " + SystemClock.uptimeMillis());
        visibilityTracker.dump(pw, prefix + "  ");
        adPlacer.dumpTo(pw, prefix + "  ");
    }

    private static class LogPrinter implements Printer {
        @Override
        public void println(final String x) {
            Log.d("Dump", x);
        }
    }
}
