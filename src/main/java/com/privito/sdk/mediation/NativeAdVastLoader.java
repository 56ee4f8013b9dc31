/*
 * Parses the VAST XML of a native ad's tag on a single-thread loader. It reports either the ad
 * data rebuilt with the parsed model or a failure. It keeps no per-load state: each load queues
 * its own request with its own callback, and cancel() only forwards to the loader.
 */
package com.privito.sdk.mediation;

import android.content.Context;
import androidx.annotation.Keep;
import android.text.TextUtils;

import com.privito.sdk.consts.AdType;
import com.privito.sdk.network.Loader;
import com.privito.sdk.network.LoaderSingleThreadDispatcher;
import com.privito.sdk.network.VastLoadable;
import com.privito.sdk.utils.MediaStorage;
import com.privito.sdk.vast.domain.VastModel;

import java.io.IOException;

@Keep
public class NativeAdVastLoader {
    private final Context context;
    protected final LoaderSingleThreadDispatcher loader;
    private final MediaStorage mediaStorage;

    /**
     * Creates native ad load helper instance.
     *
     * @param context Context
     */
    public NativeAdVastLoader(final Context context) {
        this.context = context;
        this.loader = new LoaderSingleThreadDispatcher("Privito_Loader_NativeAdMedia");

        // Built with the native ad TTL and handed to every VastLoadable.
        mediaStorage = new MediaStorage(context, AdType.NATIVE.ttlMillis());
    }

    public void load(NativeAdData.AdData adData, final Listener listener) {
        // Needs a tag with non-empty XML; otherwise it fails at once on the caller's thread and
        // queues nothing.
        if (adData.vastTag != null && !TextUtils.isEmpty(adData.vastTag.xml)) {
            loader.enqueue(new VastLoadable(context, mediaStorage, adData.vastTag.xml), new VastCallback() {
                @Override
                void onVastLoaded(final VastModel vast) {
                    // Rebuilt from the adData passed to load, with only the VAST model added to
                    // its tag.
                    final NativeAdData.AdData newAdData = adData.newBuilder().setVastTag(new NativeAdData.Setter<NativeAdData.AdData.VastTag.Builder>() {
                        @Override
                        public NativeAdData.AdData.VastTag.Builder set(NativeAdData.AdData.VastTag.Builder builder) {
                            return builder.setVast(vast);
                        }
                    }).build();
                    listener.onVastLoaded(newAdData);
                }

                @Override
                void onFailed(IOException exception) {
                    listener.onVastFailedToLoad(exception);
                }
            });
        } else {
            listener.onVastFailedToLoad(new IOException("adData doesn't contains VAST xml"));
        }
    }

    public void cancel() {
        loader.cancel();
    }

    @Keep
    private abstract static class VastCallback implements Loader.Callback {
        abstract void onVastLoaded(VastModel model);
        abstract void onFailed(IOException exception);

        /**
         * Maps the loader's three outcomes onto two hooks: a null model, a cancellation and an
         * error each become onFailed.
         */
        @Override
        public final void onLoadCompleted(Loader.Loadable loadable) {
            final VastModel vast = ((VastLoadable) loadable).getVast();

            if (vast == null) {
                onFailed(new IOException("Vast is null"));
            } else {
                onVastLoaded(vast);
            }
        }

        @Override
        public final void onLoadCanceled(Loader.Loadable loadable) {
            onFailed(new IOException("Load canceled"));
        }

        @Override
        public final void onLoadError(Loader.Loadable loadable, IOException exception) {
            onFailed(exception);
        }
    }

    /**
     * Native object resource load callback
     */
    public interface Listener {
        void onVastLoaded(NativeAdData.AdData adData);
        void onVastFailedToLoad(IOException exception);
    }

}
