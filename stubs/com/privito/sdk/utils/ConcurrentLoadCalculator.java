// Stand-in for the privito SDK's load parallelism rule (com.privito.sdk.utils.ConcurrentLoadCalculator), which the tree lacks: at most as many
// loads at once as ads wanted and processors, never below one.
package com.privito.sdk.utils;

import android.content.Context;

public final class ConcurrentLoadCalculator {
    private ConcurrentLoadCalculator() {}

    public static int calculate(Context context, int maxAds) {
        return Math.max(1, Math.min(maxAds, Runtime.getRuntime().availableProcessors()));
    }
}
