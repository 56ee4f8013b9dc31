/*
 * A ViewModel factory that builds the ExternalAuthViewModel from use cases and a tracker provided
 * by an ExtauthModule created for the given app key. It also supplies the point-info use case from
 * the SDK core singleton. Any other requested class raises IllegalArgumentException.
 */
package com.zenvitec.buzzad.benefit.extauth.presentation.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.extauth.di.ExtauthModule;

public final class ExternalAuthViewModelFactory implements ViewModelProvider.Factory {

    public ExternalAuthViewModelFactory(String appKey) {
        super();
        this.appKey = appKey;
    }

    public final String appKey;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // A new module is created on every create call, so separate view models do not share
        // module-provided instances.
        ExtauthModule module = new ExtauthModule(this.appKey);
        BuzzAdBenefitCore core = BuzzAdBenefit.getInstance().getCore();
        // isAssignableFrom also accepts any supertype of ExternalAuthViewModel, which is why the
        // unchecked cast to T below holds.
        if (modelClass.isAssignableFrom(ExternalAuthViewModel.class)) {
            ExternalAuthViewModel viewModel = new ExternalAuthViewModel(
                    module.provideResetExternalAuthSessionUsecase(),
                    module.provideGetExternalAuthAccountIdUseCase(),
                    module.provideExternalAuthProvidersUseCase(),
                    module.provideSetExternalAuthViewClosedUsecase(),
                    module.provideExtauthEventTracker(),
                    core.setPointInfoUsecase);
            return (T) viewModel;
        } else {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
    }
}
