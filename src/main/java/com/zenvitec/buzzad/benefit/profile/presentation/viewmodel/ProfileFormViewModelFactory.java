/*
 * Builds ProfileFormViewModel for ViewModelProvider, taking every dependency from one
 * ProfileModule made per factory from the application context and unit id. Asking for any other
 * class fails with IllegalArgumentException.
 */
package com.zenvitec.buzzad.benefit.profile.presentation.viewmodel;

import android.content.Context;

import com.zenvitec.buzzad.benefit.profile.di.ProfileModule;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ProfileFormViewModelFactory implements ViewModelProvider.Factory {
    public final ProfileModule profileModule;

    public ProfileFormViewModelFactory(Context context, String unitId) {
        // The application context keeps the module from holding onto the activity that made the
        // factory.
        this.profileModule = new ProfileModule(context.getApplicationContext(), unitId);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also matches a request for a supertype such as ViewModel, which still
        // yields a ProfileFormViewModel.
        if (modelClass.isAssignableFrom(ProfileFormViewModel.class)) {
            return (T) new ProfileFormViewModel(this.profileModule.provideSubmitProfileInformationUsecase(), this.profileModule.provideSetProfileViewClosedUsecase(), this.profileModule.provideMinBirthYear(), this.profileModule.provideMaxBirthYear(), this.profileModule.provideProfileEventTracker());
        }
        throw new IllegalArgumentException("unknown model class " + modelClass);
    }
}
