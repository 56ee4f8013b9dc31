// Stand-in for the privito SDK's placed ads of a recycler list (com.privito.sdk.nativead.recyclerview.PlacedAdsManager), which the tree lacks:
// it maps list positions to the wrapped adapter's and places a pooled ad at each target position that comes into
// view; without ads the list is the wrapped adapter's.
package com.privito.sdk.nativead.recyclerview;

import android.util.Printer;

import com.privito.sdk.nativead.CachedNativeAd;
import com.privito.sdk.nativead.StreamAdSource;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class PlacedAdsManager {
    private final StreamAdSource adSource;
    private final TargetAdPositions targets;
    private final TreeMap<Integer, CachedNativeAd> ads = new TreeMap<>();
    private int wrappedItemCount;
    private boolean paused;

    public PlacedAdsManager(StreamAdSource adSource, TargetAdPositions targets) {
        this.adSource = adSource;
        this.targets = targets;
    }

    public void setWrappedItemCount(int count) {
        wrappedItemCount = count;
        while (!ads.isEmpty() && ads.lastKey() >= getItemCount()) {
            ads.remove(ads.lastKey()).destroy();
        }
    }

    public int getItemCount() {
        return wrappedItemCount + ads.size();
    }

    public int getAdCount() {
        return ads.size();
    }

    public CachedNativeAd getAdAt(int position) {
        return ads.get(position);
    }

    public boolean isAdPosition(int position) {
        return ads.containsKey(position);
    }

    public int getWrappedPosition(int position) {
        return position - ads.headMap(position).size();
    }

    public int toAdjustedPosition(int wrappedPosition) {
        int adjusted = wrappedPosition;
        for (int adPosition : ads.keySet()) {
            if (adPosition <= adjusted) {
                adjusted++;
            }
        }
        return adjusted;
    }

    public List<PlacementOperation> applyVisibleRange(VisibleRange range) {
        List<PlacementOperation> operations = new ArrayList<>();
        if (paused || range == null) {
            return operations;
        }
        for (int position = Math.max(0, range.start); position < range.end && position < getItemCount(); position++) {
            if (targets.isTarget(position) && !ads.containsKey(position)) {
                CachedNativeAd ad = adSource.dequeueAd();
                if (ad == null) {
                    break;
                }
                ads.put(position, ad);
                operations.add(new PlacementOperation(position));
            }
        }
        return operations;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        for (CachedNativeAd ad : ads.values()) {
            ad.destroy();
        }
        ads.clear();
    }

    public void dump(Printer printer, String prefix) {
        printer.println(prefix + "PlacedAdsManager (wrapped:" + wrappedItemCount + ", ads at:" + ads.keySet() + ")");
    }
}
