/*
 * Fetches the parts of a native ad that the caller's Options ask for: icon, main image, ad-choice
 * icon and, with video caching on, the VAST document and then its media file. Each load reports
 * once, with the filled-in ad data or with a failure. Every load builds an AdDataDispatcher around
 * the current ad data. enqueue asks that dispatcher which resources are still missing and queues
 * one request for each. Every callback writes its result back through the dispatcher, which
 * rechecks completeness after each update. A parsed VAST fires onResourceUpdated, which queues the
 * media download on a second loader.
 */
package com.privito.sdk.mediation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import androidx.annotation.Keep;
import android.text.TextUtils;

import com.privito.sdk.consts.AdType;
import com.privito.sdk.network.ImageLoadable;
import com.privito.sdk.network.Loader;
import com.privito.sdk.network.LoaderSingleThreadDispatcher;
import com.privito.sdk.network.LoaderStaticThreadDispatcher;
import com.privito.sdk.network.MediaStorageLoadable;
import com.privito.sdk.network.VastLoadable;
import com.privito.sdk.utils.MediaStorage;
import com.privito.sdk.vast.domain.CacheStatus;
import com.privito.sdk.vast.domain.VastMediaModel;
import com.privito.sdk.vast.domain.VastModel;

import java.io.IOException;

/**
 * load, cancel and release are synchronized on this instance, and the load listener's callbacks
 * lock on it too, so the dispatcher and activeListener fields only change under this monitor.
 */
@Keep
public class NativeAdResourceLoader {
    /**
     * Used to build every ImageLoadable and VastLoadable and to supply the Resources for the
     * decoded drawables.
     */
    private final Context context;
    /**
     * Runs the icon, image, ad-choice and VAST requests; cancel() and release() act on this
     * loader.
     */
    private final LoaderSingleThreadDispatcher loader;
    /**
     * Runs the media-file caching queued from onResourceUpdated, keyed by the media URL; cancel()
     * and release() do not call it.
     */
    private final LoaderStaticThreadDispatcher mediaLoader;
    /**
     * Shared by VAST parsing and media caching; built with the native ad TTL.
     */
    private final MediaStorage mediaStorage;

    /**
     * State of the current load; cancel() and release() set it to null, and the finish and failure
     * callbacks call cancel().
     */
    private AdDataDispatcher dispatcher;

    /**
     * Listener of the most recent load. Callbacks from a listener that is no longer this one are
     * ignored.
     */
    private AdDataDispatcher.ResourceDispatchListener activeListener;

    /**
     * Creates native ad load helper instance.
     *
     * @param context Context
     */
    public NativeAdResourceLoader(final Context context) {
        // Gives the two dispatchers their thread names and builds the storage with the TTL of
        // AdType.NATIVE.
        this(context,
                new LoaderSingleThreadDispatcher("Privito_Loader_NativeAdResources"),
                new LoaderStaticThreadDispatcher("Privito_Loader_NativeAdMediaCache"),
                new MediaStorage(context, AdType.NATIVE.ttlMillis()));
    }

    private NativeAdResourceLoader(Context context,
                                   LoaderSingleThreadDispatcher loader,
                                   LoaderStaticThreadDispatcher mediaLoader,
                                   MediaStorage mediaStorage) {
        this.context = context;
        this.loader = loader;
        this.mediaLoader = mediaLoader;
        this.mediaStorage = mediaStorage;
    }

    /**
     * Loads native ad resources described by passed adData. {@link Options#DEFAULT} {@link Options} used.
     *
     * @param adData   item to load resources for
     * @param listener callback to notify about state
     * @see Options#DEFAULT
     */
    public synchronized void load(final NativeAdData.AdData adData,
                                  final Listener listener) {
        load(adData, Options.DEFAULT, listener);
    }

    /**
     * Loads native ad resources described by passed adData.
     *
     * @param adData   item to load resources for
     * @param options  options to customize resource loading
     * @param listener callback to notify about state
     */
    public synchronized void load(final NativeAdData.AdData adData,
                                  final Options options,
                                  final Listener listener) {
        // Only one load runs at a time: the pending one is cancelled, and its listener stops being
        // the active one once the new listener below is created.
        if (dispatcher != null) {
            cancel();
        }

        // The dispatcher constructor already checks completeness. If adData needs nothing under
        // these options, onAllLoaded runs here, before the field is assigned. The client then gets
        // onAllResourceLoaded from inside load, and enqueue finds no URLs because the dispatcher
        // has already cleared its data.
        dispatcher = new AdDataDispatcher(adData, options, new AdDataDispatcher.ResourceDispatchListener() {

            {
                // Instance initializer: marks this listener as current as soon as it exists, which
                // is before the dispatcher constructor can call it.
                activeListener = this;
            }

            @Override
            public void onResourceUpdated(NativeAdData.AdData adData) {
                // Runs on whatever thread delivered the dispatcher callback, with the dispatcher's
                // own monitor already held; this adds the loader's monitor.
                synchronized (NativeAdResourceLoader.this) {
                    // Results of a replaced load are ignored here, so they cannot reach the new
                    // dispatcher or the client.
                    if (activeListener != this) {
                        return;
                    }
                    // The field can be null while this listener is still active, because cancel()
                    // clears dispatcher but leaves activeListener as it was.
                    String vastMediaUrl = dispatcher == null ? null : dispatcher.getMediaUrl();
                    // Non-null only with cacheVideo on and a parsed VAST whose media model has a
                    // URL and status IS_LOADING. This path is reached from setAdData, which only
                    // the VAST callback uses.
                    if (vastMediaUrl != null) {
                        // The media URL is the request key. The result returns through
                        // MediaCacheCallback to this same dispatcher.
                        mediaLoader.enqueue(vastMediaUrl,
                                new MediaStorageLoadable(mediaStorage, vastMediaUrl),
                                new MediaCacheCallback(dispatcher));
                    }
                }
            }

            @Override
            public void onAllLoaded(NativeAdData.AdData adData) {
                synchronized (NativeAdResourceLoader.this) {
                    if (activeListener != this) {
                        return;
                    }
                    // Clears the dispatcher and cancels queued requests before the client is told,
                    // so nothing of this load stays queued on the single-thread loader.
                    cancel();
                }
                // Called after the synchronized block, so this callback no longer holds the
                // loader's monitor when client code runs. The exception is a completion that
                // happens inside load itself.
                listener.onAllResourceLoaded(adData);
            }

            @Override
            public void onError(IOException exception) {
                synchronized (NativeAdResourceLoader.this) {
                    if (activeListener != this) {
                        return;
                    }
                    // A failure of any single resource ends the whole load; the requests still
                    // queued are cancelled.
                    cancel();
                }
                listener.onFailedToLoad(exception);
            }
        });

        // Queues requests for whatever the new dispatcher still reports as missing.
        enqueue();
    }

    /**
     * Each callback is bound to the dispatcher read here, not to the field. Results of a replaced
     * load therefore go to their own dispatcher and its now inactive listener.
     */
    private void enqueue() {
        final String iconImageUrl = dispatcher == null ? null : dispatcher.getIconUrl();
        // Each getter returns a URL only when its option is on and the resource has a URL but no
        // result yet.
        if (iconImageUrl != null) {
            loader.enqueue(new ImageLoadable(context, iconImageUrl),
                    new IconCallback(dispatcher, context.getResources()));
        }

        final String imageUrl = dispatcher == null ? null : dispatcher.getImageUrl();
        if (imageUrl != null) {
            loader.enqueue(new ImageLoadable(context, imageUrl),
                    new ImageCallback(dispatcher, context.getResources()));
        }

        final String adChoiceUrl = dispatcher == null ? null : dispatcher.getAdChoiceIconUrl();
        if (adChoiceUrl != null) {
            loader.enqueue(new ImageLoadable(context, adChoiceUrl),
                    new AdChoiceCallback(dispatcher, context.getResources()));
        }

        // Requested only with cacheVideo on and a tag that has XML but no parsed model; the media
        // file is requested only after this finishes.
        final String vast = dispatcher == null ? null : dispatcher.getVastXml();
        if (vast != null) {
            loader.enqueue(new VastLoadable(context, mediaStorage, vast),
                    new VastLoadCallback(dispatcher));
        }
    }

    /**
     * Cancels previously requested resources load and releases all resources.
     *
     * @see #cancel()
     */
    public synchronized void release() {
        // Same as cancel(), except that the single-thread loader gets release() instead of
        // cancel(). mediaLoader is left as it is in both.
        dispatcher = null;
        loader.release();
    }

    /**
     * Cancels previously requested resources load.
     *
     * @see #release()
     */
    public synchronized void cancel() {
        // activeListener keeps pointing at the last load's listener; onResourceUpdated then finds
        // a null field and skips media caching.
        dispatcher = null;
        loader.cancel();
    }

    /**
     * Stores the parsed VAST with setAdData rather than updateAdData. Unlike updateAdData,
     * setAdData also fires onResourceUpdated, and that step starts media caching.
     */
    private static class VastLoadCallback implements Loader.Callback {
        private final AdDataDispatcher dispatcher;

        private VastLoadCallback(AdDataDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }

        @Override
        public final void onLoadCompleted(Loader.Loadable loadable) {

            // Enqueue pairs this callback only with a VastLoadable, which the cast relies on.
            final VastModel vast = ((VastLoadable) loadable).getVast();
            if (vast == null) {
                // A completed load that yields no model counts as a failure of the whole ad.
                dispatcher.notifyFailed(new IOException("Vast is null"));
            } else {
                NativeAdData.AdData adData = dispatcher.getAdData();
                // Null data means this dispatcher has already finished or failed, so the result is
                // dropped.
                if (adData != null) {
                    dispatcher.setAdData(adData.newBuilder()
                            .setVastTag(new NativeAdData.Setter<NativeAdData.AdData.VastTag.Builder>() {
                                @Override
                                public NativeAdData.AdData.VastTag.Builder set(NativeAdData.AdData.VastTag.Builder builder) {
                                    return builder.setVast(vast);
                                }
                            })
                            .build());
                }
            }
        }

        @Override
        public final void onLoadCanceled(Loader.Loadable loadable) {
            // A cancellation, e.g. from cancel(), is reported as a failure; notifyFailed drops it
            // if the dispatcher's data is already cleared.
            dispatcher.notifyFailed(new IOException("Load canceled"));
        }

        @Override
        public final void onLoadError(Loader.Loadable loadable, IOException exception) {
            dispatcher.notifyFailed(exception);
        }
    }

    /**
     * Writes the decoded bitmap as the ad-choice icon, nested inside the AdChoice builder,
     * together with its pixel size. It uses updateAdData, so only completion is checked and no
     * progress is reported.
     */
    private static class AdChoiceCallback extends ImageLoadCallback {
        private final AdDataDispatcher dispatcher;
        private final Resources resources;

        private AdChoiceCallback(AdDataDispatcher dispatcher, Resources resources) {
            this.dispatcher = dispatcher;
            this.resources = resources;
        }

        @Override
        protected final void onBitmapLoaded(final Bitmap bitmap) {
            final NativeAdData.AdData adData = dispatcher.getAdData();
            if (adData != null) {
                dispatcher.updateAdData(adData.newBuilder()
                        .setAdChoice(new NativeAdData.Setter<NativeAdData.AdData.AdChoice.Builder>() {
                            @Override
                            public NativeAdData.AdData.AdChoice.Builder set(NativeAdData.AdData.AdChoice.Builder builder) {
                                return builder.setIcon(new NativeAdData.Setter<NativeAdData.AdData.Image.Builder>() {
                                    @Override
                                    public NativeAdData.AdData.Image.Builder set(NativeAdData.AdData.Image.Builder builder) {
                                        // The drawable is built with the app's Resources, so it
                                        // takes their display density. The stored size is the
                                        // bitmap's raw pixel width and height.
                                        return builder.setDrawable(new BitmapDrawable(resources, bitmap))
                                                .setSizePixels(new NativeAdData.AdData.Image.SizePixels.Builder()
                                                        .setWidth(bitmap.getWidth())
                                                        .setHeight(bitmap.getHeight()));
                                    }
                                });
                            }
                        })
                        .build());
            }
        }

        @Override
        protected void onLoadFailed(IOException exception) {
            // Any image error fails the whole load through the dispatcher.
            dispatcher.notifyFailed(exception);
        }
    }

    /**
     * Same pattern as AdChoiceCallback, but fills the main image.
     */
    private static class ImageCallback extends ImageLoadCallback {
        private final AdDataDispatcher dispatcher;
        private final Resources resources;

        private ImageCallback(AdDataDispatcher dispatcher, Resources resources) {
            this.dispatcher = dispatcher;
            this.resources = resources;
        }

        @Override
        protected final void onBitmapLoaded(final Bitmap bitmap) {
            final NativeAdData.AdData adData = dispatcher.getAdData();
            if (adData != null) {
                dispatcher.updateAdData(adData.newBuilder()
                        .setImage(new NativeAdData.Setter<NativeAdData.AdData.Image.Builder>() {
                            @Override
                            public NativeAdData.AdData.Image.Builder set(NativeAdData.AdData.Image.Builder builder) {
                                return builder.setDrawable(new BitmapDrawable(resources, bitmap))
                                        .setSizePixels(new NativeAdData.AdData.Image.SizePixels.Builder()
                                                .setWidth(bitmap.getWidth())
                                                .setHeight(bitmap.getHeight()));
                            }
                        })
                        .build());
            }
        }

        @Override
        protected void onLoadFailed(IOException exception) {
            dispatcher.notifyFailed(exception);
        }
    }

    /**
     * Same pattern as AdChoiceCallback, but fills the icon.
     */
    private static class IconCallback extends ImageLoadCallback {
        private final AdDataDispatcher dispatcher;
        private final Resources resources;

        private IconCallback(AdDataDispatcher dispatcher, Resources resources) {
            this.dispatcher = dispatcher;
            this.resources = resources;
        }

        @Override
        protected final void onBitmapLoaded(final Bitmap bitmap) {
            final NativeAdData.AdData adData = dispatcher.getAdData();
            if (adData != null) {
                dispatcher.updateAdData(adData.newBuilder()
                        .setIcon(new NativeAdData.Setter<NativeAdData.AdData.Image.Builder>() {
                            @Override
                            public NativeAdData.AdData.Image.Builder set(NativeAdData.AdData.Image.Builder builder) {
                                return builder.setDrawable(new BitmapDrawable(resources, bitmap))
                                        .setSizePixels(new NativeAdData.AdData.Image.SizePixels.Builder()
                                                .setWidth(bitmap.getWidth())
                                                .setHeight(bitmap.getHeight()));
                            }
                        })
                        .build());
            }
        }

        @Override
        protected void onLoadFailed(IOException exception) {
            dispatcher.notifyFailed(exception);
        }
    }

    /**
     * Records the cached media by setting the media model's cache status to LOADED, with the URL
     * the storage loadable returned.
     */
    private static class MediaCacheCallback implements Loader.Callback {
        private final AdDataDispatcher dispatcher;

        private MediaCacheCallback(AdDataDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }

        @Override
        public final void onLoadCompleted(final Loader.Loadable loadable) {

            // The URL returned by the storage loadable; null is treated as a failure of the whole
            // ad.
            final String url = ((MediaStorageLoadable) loadable).getResult();
            if (url == null) {
                dispatcher.notifyFailed(new IOException("Vast media url is null"));
            } else {
                final NativeAdData.AdData adData = dispatcher.getAdData();
                // Null data means the load has already ended, so the result is dropped.
                if (adData != null) {
                    dispatcher.updateAdData(adData.newBuilder()
                            .setVastTag(new NativeAdData.Setter<NativeAdData.AdData.VastTag.Builder>() {
                                @Override
                                public NativeAdData.AdData.VastTag.Builder set(NativeAdData.AdData.VastTag.Builder builder) {
                                    return builder.setVast(new NativeAdData.Setter<VastModel.Builder>() {
                                        @Override
                                        public VastModel.Builder set(VastModel.Builder builder) {
                                            return builder.setVastMediaModel(new VastModel.Setter<VastMediaModel.Builder>() {
                                                @Override
                                                public VastMediaModel.Builder set(VastMediaModel.Builder builder) {
                                                    // Moving the status away from IS_LOADING is what
                                                    // takes the media off the missing list. updateAdData
                                                    // then fires onAllLoaded if nothing else is pending.
                                                    return builder.setCacheStatus(new CacheStatus(CacheStatus.Status.LOADED, url));
                                                }
                                            });
                                        }
                                    });
                                }
                            })
                            .build());
                }
            }
        }

        @Override
        public final void onLoadCanceled(Loader.Loadable loadable) {
            dispatcher.notifyFailed(new IOException("Load canceled"));
        }

        @Override
        public final void onLoadError(Loader.Loadable loadable, IOException exception) {
            dispatcher.notifyFailed(exception);
        }
    }

    /**
     * Turns an image load result into either a loaded bitmap or a failure.
     */
    abstract static class ImageLoadCallback implements Loader.Callback {
        /**
         * These methods are final, so subclasses only implement the two hooks. A non-null bitmap
         * goes to onBitmapLoaded; a null bitmap, a cancellation or an error each reaches
         * onLoadFailed as an IOException.
         */
        @Override
        public final void onLoadCompleted(Loader.Loadable loadable) {
            final Bitmap bitmap = ((ImageLoadable) loadable).getResult();
            if (bitmap == null) {
                onLoadFailed(new IOException("Bitmap is null"));
            } else {
                onBitmapLoaded(bitmap);
            }
        }

        @Override
        public final void onLoadCanceled(Loader.Loadable loadable) {
            onLoadFailed(new IOException("Load canceled"));
        }

        @Override
        public final void onLoadError(Loader.Loadable loadable, IOException exception) {
            onLoadFailed(exception);
        }

        protected abstract void onBitmapLoaded(Bitmap bitmap);

        protected abstract void onLoadFailed(IOException exception);
    }

    /**
     * Holds the ad data of one load and decides, against the Options, which resources are still
     * missing and when the load is complete. Its only changing state is currentAdData, guarded by
     * its own monitor; once that is null, the load is over.
     */
    private static class AdDataDispatcher {
        private final Options options;
        private final ResourceDispatchListener listener;

        /**
         * Null once the load has completed or failed; callbacks check for null and then skip their
         * update.
         */
        private NativeAdData.AdData currentAdData;

        /**
         * Uses updateAdData, so if nothing is missing, onAllLoaded fires from the constructor and
         * no onResourceUpdated is sent.
         */
        private AdDataDispatcher(NativeAdData.AdData adData, Options options, ResourceDispatchListener listener) {
            this.options = options;
            this.listener = listener;
            updateAdData(adData);
        }

        /**
         * Missing when the XML is present but not yet parsed into a model.
         */
        private static boolean needsVastLoad(NativeAdData.AdData.VastTag vastTag) {
            return vastTag != null && !TextUtils.isEmpty(vastTag.xml) && vastTag.vast == null;
        }

        /**
         * Only status IS_LOADING counts as missing; any other status, such as LOADED, counts as
         * done.
         */
        private static boolean needsMediaLoad(VastMediaModel mediaModel) {
            return mediaModel != null && !TextUtils.isEmpty(mediaModel.mediaUrl)
                    && mediaModel.cacheStatus.status == CacheStatus.Status.IS_LOADING;
        }

        /**
         * Missing when it has a non-empty URL and no drawable. An image without a URL is never
         * fetched and never blocks completion.
         */
        private static boolean needsImageLoad(NativeAdData.AdData.Image image) {
            return image != null && !TextUtils.isEmpty(image.url) && image.drawable == null;
        }

        private synchronized NativeAdData.AdData getAdData() {
            return currentAdData;
        }

        /**
         * The extra onResourceUpdated call lets the outer loader queue the media file now that the
         * VAST model is known.
         */
        private synchronized void setAdData(NativeAdData.AdData adData) {
            currentAdData = adData;
            if (isFullyLoaded()) {
                // Clears the data right after reporting, so later callbacks see null and stop.
                listener.onAllLoaded(currentAdData.newBuilder().build());
                currentAdData = null;
            } else {
                listener.onResourceUpdated(currentAdData.newBuilder().build());
            }
        }

        /**
         * Used by the constructor and by the image and media callbacks; reports completion only,
         * never intermediate progress.
         */
        private synchronized void updateAdData(NativeAdData.AdData adData) {
            currentAdData = adData;
            if (isFullyLoaded()) {
                listener.onAllLoaded(currentAdData.newBuilder().build());
                currentAdData = null;
            }
        }

        /**
         * Clears the data first so that callbacks still pending for other resources become no-ops.
         * A later failure finds the data already cleared and is dropped.
         */
        private synchronized void notifyFailed(IOException exception) {
            if (currentAdData == null) {
                return;
            }
            currentAdData = null;
            listener.onError(exception);
        }

        /**
         * Each enabled option must have nothing missing. With DEFAULT options, an icon that has a
         * URL but no drawable makes this false. Once IconCallback stores a drawable, and neither
         * the image nor the ad-choice icon has a URL, it is true. With currentAdData null every
         * getter returns null, so this returns true.
         */
        private synchronized boolean isFullyLoaded() {
            return !(options.prefetchIcon() && needsImageLoad(getIconImage()))
                    && !(options.prefetchImage() && needsImageLoad(getImage()))
                    && !(options.prefetchAdChoiceIcon() && needsImageLoad(getAdChoiceIcon()))
                    && !(options.cacheVideo() && needsVastLoad(getVastTag()))
                    && !(options.cacheVideo() && needsMediaLoad(getVastMediaModel()));
        }

        /**
         * The URL getters mirror isFullyLoaded, so enqueue and onResourceUpdated request exactly
         * the resources that completion waits for.
         */
        private synchronized String getIconUrl() {
            if (options.prefetchIcon()) {
                NativeAdData.AdData.Image image = getIconImage();
                if (needsImageLoad(image)) {
                    return image.url;
                }
            }
            return null;
        }

        private synchronized String getImageUrl() {
            if (options.prefetchImage()) {
                NativeAdData.AdData.Image image = getImage();
                if (needsImageLoad(image)) {
                    return image.url;
                }
            }
            return null;
        }

        private synchronized String getAdChoiceIconUrl() {
            if (options.prefetchAdChoiceIcon()) {
                NativeAdData.AdData.Image image = getAdChoiceIcon();
                if (needsImageLoad(image)) {
                    return image.url;
                }
            }
            return null;
        }

        private synchronized String getVastXml() {
            if (options.cacheVideo()) {
                NativeAdData.AdData.VastTag vastTag = getVastTag();
                if (needsVastLoad(vastTag)) {
                    return vastTag.xml;
                }
            }
            return null;
        }

        private synchronized String getMediaUrl() {
            if (options.cacheVideo()) {
                VastMediaModel mediaModel = getVastMediaModel();
                if (needsMediaLoad(mediaModel)) {
                    return mediaModel.mediaUrl;
                }
            }
            return null;
        }

        /**
         * Not synchronized itself; reached from synchronized methods of this class.
         */
        private NativeAdData.AdData.Image getIconImage() {
            return currentAdData != null ? currentAdData.icon : null;
        }

        private NativeAdData.AdData.Image getImage() {
            return currentAdData != null ? currentAdData.image : null;
        }

        private synchronized NativeAdData.AdData.Image getAdChoiceIcon() {
            return currentAdData != null && currentAdData.adChoice != null ? currentAdData.adChoice.icon : null;
        }

        private synchronized NativeAdData.AdData.VastTag getVastTag() {
            return currentAdData != null ? currentAdData.vastTag : null;
        }

        /**
         * Walks from vastTag through the parsed VAST to its media model, giving null if any link
         * is missing. Before the VAST is parsed, the media never counts as missing.
         */
        private synchronized VastMediaModel getVastMediaModel() {
            return currentAdData != null && currentAdData.vastTag != null && currentAdData.vastTag.vast != null ?
                    currentAdData.vastTag.vast.mediaModel : null;
        }

        /**
         * Implemented by the anonymous listener in load, which checks activeListener before acting
         * on any call.
         */
        interface ResourceDispatchListener {
            /**
             * Indicates, that resource has been loaded
             *
             * @param adData currently loaded resources
             */
            void onResourceUpdated(NativeAdData.AdData adData);

            /**
             * Indicates, that all master resources are loaded.
             *
             * @param adData fully loaded resources
             */
            void onAllLoaded(NativeAdData.AdData adData);

            /**
             * Indicates that loading of some resource was failed.
             *
             * @param exception reason of why loading was failed
             */
            void onError(IOException exception);
        }
    }

    /**
     * Native object resource load callback
     */
    public interface Listener {
        /**
         * Indicates, that all mentioned by client resources are loaded.
         *
         * @param adData fully loaded resources
         */
        void onAllResourceLoaded(NativeAdData.AdData adData);

        /**
         * Indicates that loading of some resource was failed.
         *
         * @param exception reason of why loading was failed
         */
        void onFailedToLoad(IOException exception);
    }

    /**
     * Options to customize How native assets must be prefetched.
     */
    public interface Options {
        /**
         * Default named configuration. Prefetches all but video resources.
         */
        Options DEFAULT = new Options() {
            @Override
            public boolean prefetchIcon() {
                return true;
            }

            @Override
            public boolean prefetchImage() {
                return true;
            }

            @Override
            public boolean prefetchAdChoiceIcon() {
                return true;
            }

            // Video stays off by default, so VAST parsing and media caching only happen with
            // custom Options.
            @Override
            public boolean cacheVideo() {
                return false;
            }
        };

        /**
         * @return true if icons must be prefetched
         */
        boolean prefetchIcon();

        /**
         * @return true if image must be prefetched
         */
        boolean prefetchImage();

        /**
         * @return true if ad choice icon must be prefetched
         */
        boolean prefetchAdChoiceIcon();

        /**
         * @return true if video must be cached
         */
        boolean cacheVideo();
    }
}
