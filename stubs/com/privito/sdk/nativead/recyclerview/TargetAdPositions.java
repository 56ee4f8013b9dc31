// Stand-in for the privito SDK's in-feed ad positions of an ad unit (com.privito.sdk.nativead.recyclerview.TargetAdPositions), which the tree
// lacks: the fixed positions, then one every repeat interval after the last.
package com.privito.sdk.nativead.recyclerview;

import com.privito.sdk.banner.AdUnitStorage;
import com.privito.sdk.nativead.StreamAdPositioning;

public class TargetAdPositions {
    private final AdUnitStorage adUnitStorage;

    public TargetAdPositions(AdUnitStorage adUnitStorage) {
        this.adUnitStorage = adUnitStorage;
    }

    public boolean isTarget(int adjustedPosition) {
        StreamAdPositioning positioning = adUnitStorage.getStreamAdPositioning();
        if (positioning == null) {
            return false;
        }
        if (positioning.fixedPositions.contains(adjustedPosition)) {
            return true;
        }
        if (positioning.repeatInterval <= 0 || positioning.fixedPositions.isEmpty()) {
            return false;
        }
        int last = positioning.fixedPositions.get(positioning.fixedPositions.size() - 1);
        return adjustedPosition > last && (adjustedPosition - last) % positioning.repeatInterval == 0;
    }
}
