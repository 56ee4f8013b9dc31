/*
 * Holds one static, thread-safe CopyOnWriteArrayList; NativeAdView2.setNativeAd goes on only while
 * it is empty.
 */
package app.ads;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AdViewRegistry {
    public static final CopyOnWriteArrayList registry = new CopyOnWriteArrayList();
}
