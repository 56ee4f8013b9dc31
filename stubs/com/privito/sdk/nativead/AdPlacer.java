// Stand-in for the privito SDK's in-feed ad placement (com.privito.sdk.nativead.AdPlacer), which the tree lacks: it places pooled ads at the ad
// unit's positions (fixed ones, then every repeat interval) among the original rows, taking an ad from the stream
// source for each position that comes into view; without ads the rows stay as they are.
package com.privito.sdk.nativead;

import android.util.Printer;

import com.privito.sdk.listeners.StreamNativeAdCallback;

import java.util.List;
import java.util.TreeMap;

public class AdPlacer {
    public interface PlacementListener {
        void onPlacementChanged();
    }

    private final StreamAdSource adSource;
    private final StreamNativeAdCallback callback;
    private final boolean dynamicTemplate;
    private final TreeMap<Integer, CachedNativeAd> placed = new TreeMap<>();
    private PlacementListener placementListener;
    private StreamAdPositioning positioning;
    private int originalCount;
    private boolean paused;

    public AdPlacer(StreamAdSource adSource, StreamNativeAdCallback callback, boolean dynamicTemplate) {
        this.adSource = adSource;
        this.callback = callback;
        this.dynamicTemplate = dynamicTemplate;
        adSource.setDynamicTemplate(dynamicTemplate);
    }

    public void setPlacementListener(PlacementListener listener) {
        this.placementListener = listener;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        for (CachedNativeAd ad : placed.values()) {
            ad.destroy();
        }
        placed.clear();
    }

    public void setAds(List<CachedNativeAd> ads) {
    }

    public void setSettings(StreamAdPositioning positioning) {
        this.positioning = positioning;
    }

    public void refresh() {
        placed.clear();
        changed();
    }

    public void setOriginalCount(int originalCount) {
        this.originalCount = originalCount;
    }

    public int getAdjustedCount() {
        return originalCount + placed.size();
    }

    public int getOriginalPosition(int adjustedPosition) {
        return adjustedPosition - placed.headMap(adjustedPosition).size();
    }

    public boolean isPlacedPosition(int adjustedPosition) {
        return placed.containsKey(adjustedPosition);
    }

    public CachedNativeAd getPlacedAd(int adjustedPosition) {
        return placed.get(adjustedPosition);
    }

    public void setVisibleRange(int start, int end) {
        if (paused || positioning == null) {
            return;
        }
        boolean changed = false;
        for (int position = Math.max(0, start); position < end && position < getAdjustedCount(); position++) {
            if (isTarget(position) && !placed.containsKey(position)) {
                CachedNativeAd ad = adSource.dequeueAd();
                if (ad == null) {
                    break;
                }
                placed.put(position, ad);
                changed = true;
            }
        }
        if (changed) {
            changed();
        }
    }

    private boolean isTarget(int adjustedPosition) {
        if (positioning.fixedPositions.contains(adjustedPosition)) {
            return true;
        }
        if (positioning.repeatInterval <= 0 || positioning.fixedPositions.isEmpty()) {
            return false;
        }
        int last = positioning.fixedPositions.get(positioning.fixedPositions.size() - 1);
        return adjustedPosition > last && (adjustedPosition - last) % positioning.repeatInterval == 0;
    }

    private void changed() {
        if (placementListener != null) {
            placementListener.onPlacementChanged();
        }
    }

    public void dumpTo(Printer printer, String prefix) {
        printer.println(prefix + "AdPlacer (original:" + originalCount + ", placed:" + placed.keySet() + ")");
    }
}
