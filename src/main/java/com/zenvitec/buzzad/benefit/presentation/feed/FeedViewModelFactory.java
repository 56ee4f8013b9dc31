/*
 * Builds the three feed view models for one unit's FeedConfig. It takes the shared holders from
 * Injection: the plain feed model gets both holders, the ad model gets the general holder plus a
 * DefaultBlender built from the unit's benefit settings, and the cps model gets the cps holder and
 * the cps category use case. Any other class throws IllegalArgumentException.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.presentation.feed.blender.DefaultBlender;
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedAdViewModel;
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedCpsViewModel;
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedViewModel;

public class FeedViewModelFactory implements ViewModelProvider.Factory {

    public final Context context;
    public final FeedConfig config;

    public FeedViewModelFactory(Context context, FeedConfig feedConfig) {
        this.context = context;
        this.config = feedConfig;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom passes when the requested class is this view model or one of its
        // supertypes, so the branch order decides which model is built for a shared supertype.
        if (modelClass.isAssignableFrom(FeedViewModel.class)) {
            return (T) new FeedViewModel(this.config, Injection.getFeedObjectsHolder(), Injection.getCpsFeedObjectsHolder());
        } else if (modelClass.isAssignableFrom(FeedAdViewModel.class)) {
            return (T) new FeedAdViewModel(context, config, Injection.getFeedObjectsHolder(), new DefaultBlender(BuzzAdBenefit.getInstance().getBenefitComponent().unitManager().getBenefitSettings(this.config.getUnitId())), Injection.getPrivacyPolicyUseCase());
        } else if (modelClass.isAssignableFrom(FeedCpsViewModel.class)){
            return (T) new FeedCpsViewModel(context, config, Injection.getCpsFeedObjectsHolder(), BuzzAdBenefit.getInstance().getBenefitComponent().fetchCpsCategoryUseCase(), Injection.getPrivacyPolicyUseCase());
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
