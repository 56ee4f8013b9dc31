/*
 * Serves as the base for a feed tab page: subclasses supply init, refresh and the total reward,
 * while this class relays ad events and publishes reward totals. Each NativeAdView event it
 * receives is forwarded unchanged to the one listener set through setOnNativeAdEventListener, and
 * is dropped if none is set. Reward totals go through a BehaviorSubject, so an observer added with
 * observeTotalReward gets the latest value at once and then each later one. It also keeps a per-id
 * view lookup cache that is emptied when the view is destroyed.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.tab;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFragment;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult;

import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;

import java.util.HashMap;



public abstract class FeedTabFragment extends Fragment implements NativeAdView.OnNativeAdEventListener {
    /**
     * Subclasses push totals into this subject; it holds no value until the first one is emitted,
     * so early observers wait.
     */
    public final BehaviorSubject<Integer> totalRewardSubject = BehaviorSubject.create();
    /**
     * Only one listener is held: a new call replaces the old one, and null stops forwarding.
     */
    public NativeAdView.OnNativeAdEventListener onNativeAdEventListener;
    public abstract void init(FeedConfig feedConfig, FeedFragment.FeedScrollListener feedScrollListener);
    public abstract void setFeedScrollListener(FeedFragment.FeedScrollListener loaderScrollListener);

    public final void setOnNativeAdEventListener(NativeAdView.OnNativeAdEventListener onNativeAdEventListener) {
        this.onNativeAdEventListener = onNativeAdEventListener;
    }

    public final void observeTotalReward(Observer<Integer> observer) {
        // This method returns nothing, so each observer stays subscribed until it disposes the
        // Disposable it receives in onSubscribe.
        totalRewardSubject.subscribe(observer);
    }

    public final BehaviorSubject<Integer> getTotalRewardSubject$buzzad_benefit_feed_release() {
        return totalRewardSubject;
    }

    public abstract void refresh();

    public abstract int getTotalReward();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy; keeping them would return stale views
        // once the fragment creates a new one.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onRewardRequested(NativeAdView view, NativeAd nativeAd) {
        if (onNativeAdEventListener != null) {
            onNativeAdEventListener.onRewardRequested(view, nativeAd);
        }
    }

    @Override
    public void onClicked(NativeAdView view, NativeAd nativeAd) {
        if (onNativeAdEventListener != null) {
            onNativeAdEventListener.onClicked(view, nativeAd);
        }
    }

    @Override
    public void onImpressed(NativeAdView view, NativeAd nativeAd) {
        if (onNativeAdEventListener != null) {
            onNativeAdEventListener.onImpressed(view, nativeAd);
        }
    }

    @Override
    public void onParticipated(NativeAdView view, NativeAd nativeAd) {
        if (onNativeAdEventListener != null) {
            onNativeAdEventListener.onParticipated(view, nativeAd);
        }
    }

    @Override
    public void onRewarded(NativeAdView view, NativeAd nativeAd, RewardResult rewardResult) {
        if (onNativeAdEventListener != null) {
            onNativeAdEventListener.onRewarded(view, nativeAd, rewardResult);
        }
    }

    public interface OnTotalRewardUpdatedListener {
        void onRewardUpdated(int totalReward);
    }

    public HashMap viewCache;

    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * The cache is created on first lookup. When the fragment has no view yet, this returns null
     * without caching, so a later call after the view exists can still find it. A found view is
     * kept by id until the cache is cleared.
     */
    public View _$_findCachedViewById(int i) {
        View view;
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        view = (View)viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View cachedView = getView();
            if (cachedView == null) {
                return null;
            }
            view = cachedView.findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
