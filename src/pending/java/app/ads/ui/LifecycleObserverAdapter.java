/*
 * Forwards lifecycle events to one of four behaviours picked by kind, with view and owner holding
 * objects specific to that kind. The two banner kinds resume and pause their ad view with the
 * lifecycle and tear it down on destroy. On destroy the AppLovin kind also releases the matching
 * BannerAdCache entry under that cache's lock. Kind 2 runs a PendingStartTask on start, and the
 * last kind dispatches handlers looked up by event. The second constructor builds that last
 * variant from a shared per-class table.
 */
package app.ads.ui;

import androidx.lifecycle.D_2;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle$Event;
import androidx.lifecycle.v_2;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.syrorel.shakeit.v7.presentation.mission.BannerAdCache;
import com.syrorel.shakeit.v7.presentation.mission.BannerAdCacheLock;
import com.syrorel.shakeit.v7.presentation.mission.CachedMaxBanner;

import failure.FailureHandler;

import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.flow.X0_2;

import startup.PendingStartTask;

/**
 * kind에 따라 AdMob 배너(0), AppLovin 배너(1), 시작 시 1회 작업(2), 리플렉션 콜백(3)을 처리하는 옵저버
 */
public final class LifecycleObserverAdapter implements LifecycleEventObserver {
    /**
     * Kinds 0 and 1 expect view to be an AdView or a MaxAdView and owner to be a LifecycleOwner.
     * Kind 2 expects a v_2 and a PendingStartTask. Any other value takes the handler-table path.
     */
    public final int kind;
    public final Object view;
    public final Object owner;

    public LifecycleObserverAdapter(int kind, Object view, Object owner) {
        this.kind = kind;
        this.view = view;
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle$Event event) {

        switch (this.kind) {
            case 0: {
                // A mismatched view type throws ClassCastException here, before any event is
                // inspected.
                BaseAdView adView = (AdView) this.view;
                switch (event) {
                    case ON_RESUME:
                        adView.resume();
                        break;
                    case ON_PAUSE:
                        adView.pause();
                        break;
                    case ON_DESTROY:
                        // The listener is swapped for one that ignores every callback before
                        // destroy, so no ad event reaches the previous listener during or after
                        // teardown.
                        adView.setAdListener(new NoOpAdListener());
                        adView.destroy();
                        ((LifecycleOwner) this.owner).getLifecycle().b(this);
                        break;
                    default:
                        break;
                }
                return;
            }

            case 1:
                switch (event) {
                    case ON_RESUME:
                        // Each AppLovin call is wrapped, so an SDK exception goes to
                        // FailureHandler instead of escaping the lifecycle callback.
                        try {
                            ((MaxAdView) this.view).startAutoRefresh();
                        } catch (Throwable e) {
                            FailureHandler.handle(e);
                        }
                        break;
                    case ON_PAUSE:
                        try {
                            ((MaxAdView) this.view).stopAutoRefresh();
                        } catch (Throwable e) {
                            FailureHandler.handle(e);
                        }
                        break;
                    case ON_DESTROY: {
                        try {
                            ((MaxAdView) this.view).setListener(null);
                            ((MaxAdView) this.view).stopAutoRefresh();
                            ((MaxAdView) this.view).destroy();
                        } catch (Throwable e) {
                            FailureHandler.handle(e);
                        }
                        // The cache cleanup and the lifecycle call below still run if destroying
                        // the view threw, because that failure was already caught.
                        BannerAdCacheLock lock = BannerAdCache.lock;
                        MaxAdView maxAdView = (MaxAdView) this.view;
                        synchronized (lock) {
                            // 캐시된 배너가 이 뷰라면 비운다
                            X0_2 cachedBanner = BannerAdCache.cachedBanner;
                            Object value = cachedBanner.getValue();
                            CachedMaxBanner cached;
                            if (value instanceof CachedMaxBanner) {
                                cached = (CachedMaxBanner) value;
                            } else {
                                cached = null;
                            }
                            // The check compares by identity. A cached entry holding a different
                            // MaxAdView is left in place, and so is any value that is not a
                            // CachedMaxBanner.
                            if (cached != null && cached.adView == maxAdView) {
                                cachedBanner.j(null);
                            }
                        }
                        ((LifecycleOwner) this.owner).getLifecycle().b(this);
                        break;
                    }
                    default:
                        break;
                }
                return;

            case 2:
                // Only ON_START acts here: b is called on view before the task runs, and every
                // other event is ignored.
                if (event == Lifecycle$Event.ON_START) {
                    ((v_2) this.view).b(this);
                    ((PendingStartTask) this.owner).run();
                }
                return;

            default: {
                androidx.lifecycle.c_2 callbackInfo = (androidx.lifecycle.c_2) this.owner;
                Object wrapped = this.view;
                // Handlers registered for the specific event run first, then those registered for
                // ON_ANY, each with the same owner, event and wrapped observer.
                HashMap handlers = callbackInfo.a;
                androidx.lifecycle.c_2.a((List) handlers.get(event), lifecycleOwner, event, wrapped);
                androidx.lifecycle.c_2.a((List) handlers.get(Lifecycle$Event.ON_ANY), lifecycleOwner, event, wrapped);
                return;
            }
        }
    }

    public LifecycleObserverAdapter(D_2 observer) {
        this.kind = 3;
        this.view = observer;
        // The entry for the observer's class is read from the shared map first. On a miss, a is
        // called on the cache with the class and null to obtain it.
        androidx.lifecycle.e_2 infoCache = androidx.lifecycle.e_2.c;
        Class observerClass = observer.getClass();
        androidx.lifecycle.c_2 cachedInfo = (androidx.lifecycle.c_2) infoCache.a.get(observerClass);
        this.owner = cachedInfo == null ? infoCache.a(observerClass, null) : cachedInfo;
    }
}
