/*
 * Keeps one native-ad cache per ad unit ID, obtained through getInstance, and hands cached ads to
 * callers in rotation through dequeueAd. Ads in flight sit in loadingNativeAds; when one reports
 * loaded it is moved into entries, possibly evicting a shown or expired entry first. Every
 * NativeAdCallback event is forwarded to weakly held caller callbacks through CallbackDispatcher.
 * The PhasedLoadable.Listener methods cap how many unshown cached ads may carry video. Public and
 * callback methods synchronize on the instance, so cache state changes one call at a time.
 */
package com.privito.sdk.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import androidx.annotation.Keep;
import android.util.Printer;

import com.privito.sdk.banner.InFeedCapacity;
import com.privito.sdk.listeners.NativeAdCallback;
import com.privito.sdk.mediation.PhasedLoadable;
import com.privito.sdk.mediation.ResponseStatus;
import com.privito.sdk.mediation.StandaloneVisibilityChecker;
import com.privito.sdk.utils.ConcurrentLoadCalculator;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

@Keep
public class StreamAdSource implements NativeAdCallback, PhasedLoadable.Listener {
    /**
     * Registry of instances keyed by ad unit ID; it is read and written only inside the
     * class-locked static methods.
     */
    private static final HashMap<String, StreamAdSource> INSTANCES = new HashMap<>();
    private static final EntryComparator COMPARATOR = new EntryComparator();

    /**
     * Ads that have been started but have not yet reported loaded or failed; callbacks locate them
     * by id through findLoadingAd.
     */
    private final Deque<CachedNativeAd> loadingNativeAds;
    private final String adUnitId;
    private final Handler handler;
    private final Runnable loadAdRunnable;

    Settings settings;
    /**
     * Cached ads in rotation order: dequeueAd takes from the head and re-appends at the tail.
     */
    List<Entry> entries;
    WeakReference<Context> weekContext;
    private boolean dynamicTemplate;
    /**
     * Upper bound on simultaneous loads, recomputed from the context and maxAds whenever the
     * context or settings change.
     */
    private int threadCount;

    private final CallbackDispatcher adCallbacks = new CallbackDispatcher();
    /**
     * Weak references, so registering does not keep a listener alive; the same listener registered
     * twice is notified twice.
     */
    private final LinkedList<WeakReference<AdsAvailableListener>> listenerRefs = new LinkedList<>();

    public interface AdsAvailableListener {
        void onAdsAvailable();
    }

    /**
     * The entries list is presized to settings.capacity.maxAds, so settings must be non-null with
     * a built capacity.
     */
    StreamAdSource(String adUnitId, Settings settings,
                   Deque<CachedNativeAd> loadingNativeAds,
                   Handler handler) {
        this.handler = handler;
        this.adUnitId = adUnitId;
        this.entries = new ArrayList<>(settings.capacity.maxAds);
        this.settings = settings;
        this.loadingNativeAds = loadingNativeAds;
        this.loadAdRunnable = new Runnable() {
            @Override
            public void run() {
                performLoadAd();
            }
        };
    }

    /**
     * Uses default settings and a Handler built with the no-argument constructor, which binds to
     * the calling thread's Looper.
     */
    private StreamAdSource(String adUnitId) {
        this(adUnitId, new Settings.SettingsBuilder().build(), new ArrayDeque<CachedNativeAd>(),
                new Handler());
    }

    /**
     * Returns the same instance for repeated calls with one ad unit ID, but replaces its context
     * each time, which also recalculates threadCount.
     */
    public static synchronized StreamAdSource getInstance(Context context, String adUnitId) {
        StreamAdSource instance = INSTANCES.get(adUnitId);
        if (instance == null) {
            instance = new StreamAdSource(adUnitId);
            INSTANCES.put(adUnitId, instance);
        }
        instance.setContext(context);
        return instance;
    }

    /**
     * Removes the instance from the registry without clearing it; a later getInstance for that ID
     * builds a fresh one.
     */
    @Keep
    static synchronized StreamAdSource removeInstance(String adUnitId) {
        return INSTANCES.remove(adUnitId);
    }

    /**
     * Events for ads not found in loadingNativeAds are ignored, so nothing is forwarded to
     * callbacks for them.
     */
    @Override
    public synchronized void onAdLoaded(NativeAd ad) {
        CachedNativeAd nativeAd = findLoadingAd((CachedNativeAd) ad);
        if (nativeAd != null) {
            if (nativeAd.isReady()) {
                if (!entries.isEmpty()) {
                    // The comparator ranks shown entries highest, then expired ones, then higher
                    // hitCount, so the maximum is the best eviction candidate.
                    Entry maxEntry = Collections.max(entries, COMPARATOR);
                    // Eviction happens only if that candidate is shown or expired; otherwise the
                    // new entry is still added, so entries can grow past maxAds.
                    if (maxEntry.impressionRecorded || maxEntry.isExpired()) {
                        maxEntry.nativeAd.cached = false;
                        entries.remove(maxEntry);
                    }
                }
                nativeAd.cached = true;
                entries.add(new Entry(nativeAd, settings.ttlMillis));
            } else {
                // An ad that loaded but is not ready is destroyed rather than cached, yet it still
                // leaves the loading queue below.
                nativeAd.destroy();
            }
            loadingNativeAds.remove(nativeAd);
            tryLoadAd();
            // Example with minAds 1: the first cached entry makes size 1, which reaches the
            // threshold and notifies every live listener.
            if (entries.size() >= settings.capacity.minAds) {
                notifyAdsAvailable();
            }
            adCallbacks.onAdLoaded(ad);
        }
    }

    /**
     * A failed ad is torn down and dropped from the loading queue; nothing is added to entries.
     */
    @Override
    public synchronized void onAdFailed(NativeAd ad, ResponseStatus status) {
        CachedNativeAd nativeAd = findLoadingAd((CachedNativeAd) ad);
        if (nativeAd != null) {
            nativeAd.onActivityDestroyed();
            loadingNativeAds.remove(nativeAd);
            adCallbacks.onAdFailed(ad, status);
        }
    }

    /**
     * Matching is by id, so the CachedNativeAd passed in need not be the same object held in the
     * entry.
     */
    @Override
    public synchronized void onAdOpened(NativeAd ad) {
        CachedNativeAd nativeAd = (CachedNativeAd) ad;
        for (Entry entry : entries) {
            if (nativeAd.id.equals(entry.nativeAd.id)) {
                entry.impressionRecorded = true;
                tryLoadAd();
                break;
            }
        }
        adCallbacks.onAdOpened(ad);
    }

    @Override
    public synchronized void onAdClicked(NativeAd ad) {
        CachedNativeAd nativeAd = (CachedNativeAd) ad;
        for (Entry entry : entries) {
            // A click arriving before any impression is treated as an open first, so callbacks
            // receive onAdOpened and then onAdClicked.
            if (nativeAd.id.equals(entry.nativeAd.id) && !entry.impressionRecorded) {
                onAdOpened(ad);
                break;
            }
        }
        adCallbacks.onAdClicked(ad);
    }

    @Override
    public synchronized void onAdClosed(NativeAd ad) {
        adCallbacks.onAdClosed(ad);
    }

    @Override
    public synchronized void onAdCompleted(NativeAd ad) {
        adCallbacks.onAdCompleted(ad);
    }

    /**
     * Only a weak reference is kept, so performLoadAd does nothing once the context has been
     * collected.
     */
    synchronized void setContext(Context context) {
        weekContext = new WeakReference<>(context);
        threadCount = ConcurrentLoadCalculator.calculate(context, settings.capacity.maxAds);
    }

    /**
     * Not synchronized; it clears the context reference and tears down each cached ad but leaves
     * them in entries.
     */
    void clear() {
        if (weekContext != null) {
            weekContext.clear();
        }
        for (Entry entry : entries) {
            entry.nativeAd.onActivityDestroyed();
        }
    }

    /**
     * Registers both listeners and then calls tryLoadAd.
     */
    public synchronized void loadAd(NativeAdCallback callback, AdsAvailableListener listener) {
        listenerRefs.add(new WeakReference<>(listener));
        adCallbacks.addListener(callback);
        tryLoadAd();
    }

    /**
     * Null arguments fall back to the builder defaults; threadCount is refreshed only while the
     * stored context is still alive.
     */
    public synchronized void setSettings(Long ttlMillis, InFeedCapacity capacity) {
        this.settings = new Settings.SettingsBuilder()
                .setInFeedCapacity(capacity)
                .setTtlMillis(ttlMillis)
                .build();
        Context context = weekContext == null ? null : weekContext.get();
        if (context != null) {
            threadCount = ConcurrentLoadCalculator.calculate(context, settings.capacity.maxAds);
        }
    }

    /**
     * Returns null when the cache is empty or when the head entry has expired.
     */
    public synchronized CachedNativeAd dequeueAd() {
        tryLoadAd();
        if (!entries.isEmpty()) {
            // The head is removed first; an expired head is not re-added, so it leaves the cache
            // and the caller gets null even if later entries are valid.
            Entry entry = entries.remove(0);
            if (entry != null && !entry.isExpired()) {
                // Re-appending after the hit count is raised rotates the cache. Example: entries
                // A, B, C return A and become B, C, A.
                ++entry.hitCount;
                entries.add(entry);
                return entry.nativeAd;
            }
        }
        return null;
    }

    // Loading is currently disabled: performLoadAd is not scheduled from here.
    private void tryLoadAd() {
    }

    private synchronized void performLoadAd() {
        Context context = weekContext == null ? null : weekContext.get();
        if (context == null || !loadingNativeAds.isEmpty()) {
            return;
        }
        // When the cache is full, the slots counted as free are those whose entries are shown or
        // expired. Example: maxAds 3 with three entries, two of them shown, gives 2; with
        // threadCount 4, min(2, 4) starts two loads.
        int cacheCount = settings.capacity.maxAds - entries.size();
        if (cacheCount <= 0) {
            cacheCount = 0;
            for (Entry entry : entries) {
                if (entry.impressionRecorded || entry.isExpired()) {
                    ++cacheCount;
                }
            }
        }
        cacheCount = Math.min(cacheCount, threadCount - loadingNativeAds.size());
        if (cacheCount > 0) {
            for (int i = 0; i < cacheCount; ++i) {
                // The application context is passed so loading ads do not hold the caller's
                // context; this source is both the callback and the phased-load listener.
                CachedNativeAd nativeAd = new CachedNativeAd(context.getApplicationContext(), adUnitId, null, new StandaloneVisibilityChecker(), this, dynamicTemplate);
                nativeAd.setCallback(this);
                if (loadingNativeAds.add(nativeAd)) {
                    nativeAd.startLoading();
                }
            }
        }
    }

    public synchronized void setDynamicTemplate(boolean dynamicTemplate) {
        this.dynamicTemplate = dynamicTemplate;
    }

    /**
     * Membership is checked by id against cached entries only, not against ads still loading.
     */
    public synchronized boolean hasAd(CachedNativeAd nativeAd) {
        for (Entry entry : entries) {
            if (nativeAd.id.equals(entry.nativeAd.id)) {
                return true;
            }
        }
        return false;
    }

    private CachedNativeAd findLoadingAd(CachedNativeAd nativeAd) {
        for (CachedNativeAd ad : loadingNativeAds) {
            if (nativeAd.id.equals(ad.id)) {
                return ad;
            }
        }
        return null;
    }

    /**
     * Listeners whose references were cleared are skipped but stay in the list.
     */
    private synchronized void notifyAdsAvailable() {
        for (WeakReference<AdsAvailableListener> listenerRef : listenerRefs) {
            final AdsAvailableListener listener = listenerRef.get();
            if (listener != null) {
                listener.onAdsAvailable();
            }
        }
    }

    /**
     * Writes the ad unit, the identity hash in hex and each loading and cached ad, indented one
     * level deeper per section.
     */
    public void dump(Printer pw, String prefix) {
        pw.println(prefix + "StreamAdSource (adUnitId:" + adUnitId + ") {" + Integer.toHexString(System.identityHashCode(this)) + '}');
        pw.println(prefix + "  loadingNativeAds:");
        for (CachedNativeAd ad : loadingNativeAds) {
            ad.dump(pw, prefix + "    ");
        }
        pw.println(prefix + "  entries:");
        for (Entry entry : entries) {
            entry.nativeAd.dump(pw, prefix + "    ");
        }
    }

    /**
     * With video allowed and fewer than maxVideoAds other unshown cached video ads, availability
     * is checked asynchronously and finished in onVideoChecked; otherwise loading completes at
     * once, without video when the cap is reached.
     */
    @Override
    public synchronized void onResourcesLoaded(PhasedLoadable loadable) {
        if (!loadable.isVideoAllowed()) {
            loadable.completeLoading();
        } else if (getAvailableVideosCount(loadable) < settings.capacity.maxVideoAds) {
            loadable.checkVideoAvailable(this);
        } else {
            loadable.setVideoAvailable(false);
            loadable.completeLoading();
        }
    }

    /**
     * The count is taken again because the cache may have changed during the check. Example: with
     * maxVideoAds 2 and two unshown cached video ads, available becomes false.
     */
    @Override
    public synchronized void onVideoChecked(boolean available, PhasedLoadable loadable) {
        loadable.setVideoAvailable(available && getAvailableVideosCount(loadable) < settings.capacity.maxVideoAds);
        loadable.completeLoading();
    }

    /**
     * Counts unshown cached entries whose PhasedLoadable reports video, excluding the loadable
     * being decided so it is not counted against itself.
     */
    private synchronized int getAvailableVideosCount(PhasedLoadable phasedLoadable) {
        int count = 0;
        for (Entry entity : entries) {
            if (!entity.impressionRecorded && entity.nativeAd.loadable instanceof PhasedLoadable) {
                PhasedLoadable loadable = (PhasedLoadable) entity.nativeAd.loadable;
                if (loadable != phasedLoadable && loadable.isVideoAvailable()) {
                    count++;
                }
            }
        }
        return count;
    }

    static final class Settings {
        final Capacity capacity;
        final long ttlMillis;

        private Settings(Capacity capacity, long ttlMillis) {
            this.capacity = capacity;
            this.ttlMillis = ttlMillis;
        }

        static final class Capacity {
            final int minAds;
            final int maxAds;
            final int maxVideoAds;

            private Capacity(int minAds, int maxAds, int maxVideoAds) {
                this.minAds = minAds;
                this.maxAds = maxAds;
                this.maxVideoAds = maxVideoAds;
            }

            static class CapacityBuilder {
                private Integer minAds;
                private Integer maxAds;
                private Integer maxVideoAds;

                CapacityBuilder() {
                }

                CapacityBuilder(InFeedCapacity capacity) {
                    this.minAds = capacity.minAds;
                    this.maxAds = capacity.maxAds;
                    this.maxVideoAds = capacity.maxVideoAds;
                }

                /**
                 * Unset values default to minAds 1, maxAds 3 and maxVideoAds 2.
                 */
                public Capacity build() {
                    if (minAds == null) {
                        minAds = 1;
                    }
                    if (maxAds == null) {
                        maxAds = 3;
                    }
                    if (maxVideoAds == null) {
                        maxVideoAds = 2;
                    }
                    return new Capacity(minAds, maxAds, maxVideoAds);
                }
            }
        }

        static class SettingsBuilder {
            private Capacity.CapacityBuilder capacityBuilder;
            private Long ttlMillis;

            /**
             * A null capacity clears any earlier one, so build falls back to the defaults.
             */
            SettingsBuilder setInFeedCapacity(InFeedCapacity capacity) {
                this.capacityBuilder = capacity == null ? null : new Capacity.CapacityBuilder(capacity);
                return this;
            }

            SettingsBuilder setTtlMillis(Long ttlMillis) {
                this.ttlMillis = ttlMillis;
                return this;
            }

            public Settings build() {
                if (capacityBuilder == null) {
                    capacityBuilder = new Capacity.CapacityBuilder();
                }
                if (ttlMillis == null) {
                    // Default time to live is 1000 × 60 × 30 = 1,800,000 ms, thirty minutes.
                    ttlMillis = 1000 * 60 * 30L;
                }
                return new Settings(capacityBuilder.build(), ttlMillis);
            }
        }
    }

    /**
     * Orders unshown before shown, then unexpired before expired, then fewer hits before more;
     * ties return 0, so Collections.max returns the first tied entry it reaches.
     */
    static class EntryComparator implements Comparator<Entry> {
        @Override
        public int compare(Entry lhs, Entry rhs) {
            if (lhs.impressionRecorded && !rhs.impressionRecorded) {
                return 1;
            }
            if (!lhs.impressionRecorded && rhs.impressionRecorded) {
                return -1;
            }
            if (lhs.isExpired() && !rhs.isExpired()) {
                return 1;
            }
            if (!lhs.isExpired() && rhs.isExpired()) {
                return -1;
            }
            if (lhs.hitCount < rhs.hitCount) {
                return -1;
            }
            if (lhs.hitCount > rhs.hitCount) {
                return 1;
            }
            return 0;
        }
    }

    static class Entry {
        final CachedNativeAd nativeAd;
        boolean impressionRecorded;
        int hitCount;
        /**
         * Absolute deadline on the uptimeMillis clock, which does not advance during deep sleep,
         * so time spent asleep does not count toward the lifetime.
         */
        long expiryMillis;

        Entry(CachedNativeAd nativeAd, long ttlMillis) {
            this(nativeAd, false, 0, ttlMillis);
        }

        Entry(CachedNativeAd nativeAd, boolean impressionRecorded, int hitCount, long ttlMillis) {
            this.nativeAd = nativeAd;
            this.impressionRecorded = impressionRecorded;
            this.hitCount = hitCount;
            this.expiryMillis = SystemClock.uptimeMillis() + ttlMillis;
        }

        /**
         * Expires when the deadline is reached or passed, so a time to live of 0 expires
         * immediately.
         */
        boolean isExpired() {
            return this.expiryMillis <= SystemClock.uptimeMillis();
        }
    }

    /**
     * Forwards each event to every registered callback that is still reachable, in registration
     * order; cleared references stay in the list and are skipped.
     */
    private static class CallbackDispatcher implements NativeAdCallback {
        private final LinkedList<WeakReference<NativeAdCallback>> listeners = new LinkedList<>();

        private synchronized void addListener(NativeAdCallback listener) {
            listeners.add(new WeakReference<>(listener));
        }

        @Override
        public synchronized void onAdLoaded(NativeAd ad) {
            for (WeakReference<NativeAdCallback> listenerRef : listeners) {
                NativeAdCallback listener = listenerRef.get();
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }
        }

        @Override
        public synchronized void onAdFailed(NativeAd ad, ResponseStatus status) {
            for (WeakReference<NativeAdCallback> listenerRef : listeners) {
                NativeAdCallback listener = listenerRef.get();
                if (listener != null) {
                    listener.onAdFailed(ad, status);
                }
            }
        }

        @Override
        public synchronized void onAdOpened(NativeAd ad) {
            for (WeakReference<NativeAdCallback> listenerRef : listeners) {
                NativeAdCallback listener = listenerRef.get();
                if (listener != null) {
                    listener.onAdOpened(ad);
                }
            }
        }

        @Override
        public synchronized void onAdClicked(NativeAd ad) {
            for (WeakReference<NativeAdCallback> listenerRef : listeners) {
                NativeAdCallback listener = listenerRef.get();
                if (listener != null) {
                    listener.onAdClicked(ad);
                }
            }
        }

        @Override
        public synchronized void onAdClosed(NativeAd ad) {
            for (WeakReference<NativeAdCallback> listenerRef : listeners) {
                NativeAdCallback listener = listenerRef.get();
                if (listener != null) {
                    listener.onAdClosed(ad);
                }
            }
        }

        @Override
        public synchronized void onAdCompleted(NativeAd ad) {
            for (WeakReference<NativeAdCallback> listenerRef : listeners) {
                NativeAdCallback listener = listenerRef.get();
                if (listener != null) {
                    listener.onAdCompleted(ad);
                }
            }
        }
    }
}
