// Stand-in for the privito SDK's pooled in-feed native ad (com.privito.sdk.nativead.CachedNativeAd), which the tree lacks: startLoading asks the
// ad server for an ad on a background thread; the ad server is not rebuilt, so the answer is no fill (see
// network.AdRequest), reported to the callback on the main thread.
package com.privito.sdk.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Printer;

import com.privito.sdk.banner.AdUnitStorage;
import com.privito.sdk.consts.AdType;
import com.privito.sdk.mediation.PhasedLoadable;
import com.privito.sdk.mediation.ResponseStatus;
import com.privito.sdk.mediation.VisibilityChecker;
import com.privito.sdk.network.AdLoadException;
import com.privito.sdk.network.AdRequest;
import com.privito.sdk.network.parser.AdResponseParser;

public class CachedNativeAd extends NativeAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final String adId = id;
    public boolean cached;
    public Object loadable;
    public int viewType = 1;
    private final Context context;
    private final NativeAssetsConfig assetsConfig;
    private final VisibilityChecker visibilityChecker;
    private final PhasedLoadable.Listener phaseListener;
    private final boolean dynamicTemplate;
    private volatile boolean destroyed;

    public CachedNativeAd(Context context, String adUnitId, NativeAssetsConfig assetsConfig,
                          VisibilityChecker visibilityChecker, PhasedLoadable.Listener phaseListener,
                          boolean dynamicTemplate) {
        super(adUnitId);
        this.context = context;
        this.assetsConfig = assetsConfig;
        this.visibilityChecker = visibilityChecker;
        this.phaseListener = phaseListener;
        this.dynamicTemplate = dynamicTemplate;
    }

    public boolean isReady() {
        return isLoaded() && !destroyed;
    }

    public void startLoading() {
        AdUnitStorage storage = AdUnitStorage.getInstance(adUnitId, AdType.NATIVE);
        AdRequest request = new AdRequest(adUnitId, false, AdType.NATIVE, storage, new AdResponseParser());
        new Thread(() -> {
            ResponseStatus status;
            try {
                data = request.execute();
                status = data == null ? ResponseStatus.NO_FILL : ResponseStatus.SUCCESS;
            } catch (AdLoadException e) {
                status = ResponseStatus.NO_FILL;
            }
            final ResponseStatus result = status;
            MAIN.post(() -> {
                if (callback == null || destroyed) {
                    return;
                }
                if (result == ResponseStatus.SUCCESS) {
                    callback.onAdLoaded(this);
                } else {
                    callback.onAdFailed(this, result);
                }
            });
        }, "Privito_NativeAd_Loader").start();
    }

    public void onActivityDestroyed() {
        destroyed = true;
    }

    @Override
    public void destroy() {
        destroyed = true;
        super.destroy();
    }

    public void dump(Printer printer, String prefix) {
        printer.println(prefix + "CachedNativeAd (id:" + id + ", cached:" + cached + ", loaded:" + isLoaded() + ")");
    }
}
