/*
 * Recomputes the feed's total reward whenever a tab emits. The emitted value is ignored, and both
 * tabs' current totals are summed into the fragment view model's LiveData; for example, 30 from
 * ads and 20 from shopping give 50.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import io.reactivex.Observer;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.Disposable;

public class TotalRewardObserver implements Observer<Integer> {
    public final FeedFragment fragment;

    public TotalRewardObserver(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Integer reward) {
        updateTotalReward();
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onComplete() {

    }

    public void updateTotalReward() {
        MutableLiveData<Integer> totalReward = fragment.viewModel.getTotalReward();
        int adsReward = fragment.adTab.getTotalReward();
        int cpsReward = fragment.cpsTab.getTotalReward();

        totalReward.setValue(adsReward + cpsReward);
    }
}
