/*
 * Supplies animation frames at a requested size from a shared frame buffer. obtainFrame maps the
 * index through the buffer and returns a cached frame while it is valid; otherwise it asks the
 * buffer for the nearest one, counting each outcome in FrameStats. ensureRenderState creates the
 * buffer lazily, and reset and onStop park it in CacheManager.savedStates under cacheId, so a
 * later source with that id resumes it. computeTargetSize picks the size for the buffer's prepare
 * calls.
 */
package animation.frames;

import com.facebook.fresco.animation.bitmap.preparation.ondemandanimation.FrameResult$FrameType;
import com.google.firebase.crashlytics.internal.common.j;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.NoWhenBranchMatchedException;

import animated.ListenerHolder;
import buffering.CacheManager;
import buffering.CachedFrame;
import buffering.FrameBuffer;
import buffering.FrameStats;
import buffering.TimedEntry;
import callbacks.BitmapReleaser;
import callbacks.FrameCallback;
import geometry.SizeSpec;
import references.FrameReference;
import store.FrameStore;

public final class AnimatedFrameSource implements FrameProvider {
    public final FrameStore frameCache;
    public final ListenerHolder animationInfo;
    public final int canvasWidth;
    public final int canvasHeight;
    public final String cacheId;
    public final CacheManager cacheManager;
    public final boolean allowDownscale;
    public final int frameDurationMs;
    public FrameBuffer renderState;
    public int currentFrame;
    public final FrameCounter prefetchScheduler;
    /**
     * A null id falls back to this object's hash code. The backend must be an a_2. frameDurationMs
     * is 1000 divided by the whole-number quotient of its f and the frame count, clamped to at
     * least 1: a quotient of 40 gives 25, while 2000 gives 0, which is raised to 1. The
     * FrameCounter is built last because it copies frameDurationMs.
     */
    public AnimatedFrameSource(String id, ListenerHolder animationInfo, FrameStore frameCache, CacheManager cacheManager, boolean allowDownscale) {
        this.animationInfo = animationInfo;
        this.frameCache = frameCache;
        this.cacheManager = cacheManager;
        this.allowDownscale = allowDownscale;
        if (id == null) {
            id = String.valueOf(this.hashCode());
        }
        this.cacheId = id;
        this.canvasWidth = ((com.facebook.imagepipeline.animated.impl.a_2)this.animationInfo.backend).c.getWidth();
        this.canvasHeight = ((com.facebook.imagepipeline.animated.impl.a_2)this.animationInfo.backend).c.getHeight();
        long durationMs = TimeUnit.SECONDS.toMillis(1L) / (((long)(((com.facebook.imagepipeline.animated.impl.a_2)this.animationInfo.backend).f / this.animationInfo.frameCount())));
        if(durationMs < 1L) {
            durationMs = 1L;
        }
        this.frameDurationMs = (int)durationMs;
        this.currentFrame = this.frameDurationMs;
        this.prefetchScheduler = new FrameCounter(this);
    }
    
    /**
     * The size is computed first, so the cached and prepare paths share one target; a null render
     * state gives null.
     */
    @Override
    public FrameReference obtainFrame(int frameIndex, int width, int height) {
        SizeSpec targetSize = this.computeTargetSize(width, height);
        FrameBuffer renderState = this.ensureRenderState();
        j result;
        if(renderState != null) {
            int targetWidth = targetSize.width;
            int targetHeight = targetSize.height;
            // frameMapping turns the requested index into the buffer's own slot, which is recorded
            // as lastRequestedFrame.
            Integer mappedIndex = (Integer) ((Map) renderState.frameMapping).get(frameIndex);
            if(mappedIndex != null) {
                int cachedIndex = mappedIndex;
                renderState.lastRequestedFrame = cachedIndex;
                CachedFrame cachedFrame = (CachedFrame) renderState.cachedFrames.get(mappedIndex);
                // A missing, released or no longer valid entry is handled as a miss.
                if(cachedFrame == null || cachedFrame.released || !cachedFrame.reference.isValid()) {
                    cachedFrame = null;
                }
                if(cachedFrame != null) {
                    FrameLoop loop = renderState.loop;
                    int windowStart = renderState.windowStart;
                    // With windowStart 8, windowEnd 1 and lastIndex 9, indexes 8, 9, 0 and 1 are
                    // inside and 5 is not; only hits inside the window call prepare again before
                    // the cached frame is returned.
                    int windowEnd = loop.wrap(renderState.windowSize + windowStart);
                    // The prefetch window may wrap around the end of the loop.
                    if(windowStart < windowEnd ? windowStart <= cachedIndex && cachedIndex <= windowEnd
                            : windowStart <= cachedIndex && cachedIndex <= loop.lastIndex || cachedIndex >= 0 && cachedIndex <= windowEnd) {
                        renderState.prepare(targetWidth, targetHeight);
                    }
                    result = new j(cachedFrame.reference.clone(), 24, FrameResult$FrameType.SUCCESS, false);
                } else {
                    // On a miss the buffer is prepared for the target size and the nearest
                    // available frame stands in.
                    renderState.prepare(targetWidth, targetHeight);
                    result = renderState.nearestFrame(cachedIndex);
                }
            } else {
                // An unmapped index goes straight to nearestFrame with the original index.
                result = renderState.nearestFrame(frameIndex);
            }
        } else {
            result = null;
        }
        // A budget of 20% of the FrameCounter count, truncated (57 gives 11), is put into
        // frameBudgets when contains does not find it; then the counter for the result's frame
        // type is incremented.
        if(result != null) {
            AtomicInteger successCounter = FrameStats.successCount;
            FrameCounter prefetchScheduler = this.prefetchScheduler;
            ConcurrentHashMap frameBudgets = FrameStats.frameBudgets;
            if(!frameBudgets.contains(prefetchScheduler)) {
                frameBudgets.put(prefetchScheduler, (int) (((float) prefetchScheduler.frameCount) * 0.2f));
            }
            switch((FrameResult$FrameType) result.c) {
                case SUCCESS:
                    FrameStats.successCount.incrementAndGet();
                    break;
                case NEAREST:
                    FrameStats.nearestCount.incrementAndGet();
                    break;
                case MISSING:
                    FrameStats.missingCount.incrementAndGet();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        if(result != null) {
            return (FrameReference) result.b;
        }
        return null;

    }
    
    /**
     * Parks the held state, or the one ensureRenderState just obtained, in savedStates with the
     * current time, then drops it. The next ensureRenderState with the same cacheId takes it back.
     */
    @Override
    public void reset() {
        FrameBuffer renderState = this.ensureRenderState();
        if(renderState != null) {
            ConcurrentHashMap savedStates = CacheManager.savedStates;
            CacheManager.savedStates.put(this.cacheId, new TimedEntry(renderState, new Date()));
        }
        this.renderState = null;
    }
    
    /**
     * Ignores non-positive requested or canvas sizes.
     */
    @Override
    public void updateSize(int width, int height) {
        if(width > 0 && height > 0 && this.canvasWidth > 0 && this.canvasHeight > 0) {
            FrameBuffer buffer = this.ensureRenderState();
            if(buffer != null) {
                SizeSpec targetSize = this.computeTargetSize(width, height);
                buffer.prepare(targetSize.width, targetSize.height);
            }
        }
    }
    
    @Override
    public void scheduleRender(RenderLogger logger, FrameCallback frameCallback, BitmapReleaser bitmapReleaser, int priority) {
    }
    
    /**
     * Reuses the held state or claims a parked one for cacheId. The get and remove run under a
     * lock on savedStates, so two callers locking there cannot claim the same entry. A new
     * FrameBuffer is built only when neither exists.
     */
    public final FrameBuffer ensureRenderState() {
        if(this.renderState == null) {
            CacheManager cacheManager = this.cacheManager;
            String cacheId = this.cacheId;
            FrameStore frameStore = this.frameCache;
            ListenerHolder info = this.animationInfo;
            ConcurrentHashMap savedStates = CacheManager.savedStates;
            TimedEntry existingFrame;
            synchronized(savedStates) {
                existingFrame = (TimedEntry) savedStates.get(cacheId);
                if(existingFrame != null) {
                    savedStates.remove(cacheId);
                }
            }
            if(existingFrame != null) {
                this.renderState = existingFrame.state;
            } else {
                this.renderState = new FrameBuffer(cacheManager.renderer, frameStore, new FrameLoop(cacheManager.loopSize, 5, (byte) 0), info, cacheManager.settings);
            }
        }

        return this.renderState;
    }

    @Override
    public void onStop() {
        this.ensureRenderState();
        this.reset();
    }

    /**
     * Never exceeds the canvas and keeps its aspect ratio. With a 400x200 canvas, a 150x180
     * request is taller than wide, so height 180 is kept and width becomes 360. A 100x50 request
     * keeps width 100 and gets height 100 / 2 = 50.
     */
    public final SizeSpec computeTargetSize(int width, int height) {
        int targetWidth = this.canvasWidth;
        int targetHeight = this.canvasHeight;
        if(!this.allowDownscale) {
            return new SizeSpec(targetWidth, targetHeight, 6);
        }
        if(width < targetWidth || height < targetHeight) {
            double aspectRatio = ((double)targetWidth) / ((double)targetHeight);
            if(height > width) {
                if(height <= targetHeight) {
                    targetHeight = height;
                }
                return new SizeSpec(((int)(((double)targetHeight) * aspectRatio)), targetHeight, 6);
            }

            if(width > targetWidth) {
                width = targetWidth;
            }
            return new SizeSpec(width, ((int)(((double)width) / aspectRatio)), 6);
        }
        return new SizeSpec(targetWidth, targetHeight, 6);

    }
}
