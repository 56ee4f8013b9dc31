/*
 * Supplies the profile feature's objects for dependency injection from a context and an app id.
 * Every provide method builds a new object on each call, and several build their dependencies by
 * calling sibling provide methods. The submit use case therefore gets a fresh validation service,
 * bounded by the birth-year limits, and a fresh repository over the stored context. The bus is the
 * exception: both view-closed use cases receive the same RxBus.INSTANCE.
 */
package com.zenvitec.buzzad.benefit.profile.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.profile.bi.ProfileEventTracker;
import com.zenvitec.buzzad.benefit.profile.data.repository.ProfileRepositoryImpl;
import com.zenvitec.buzzad.benefit.profile.domain.repository.ProfileRepository;
import com.zenvitec.buzzad.benefit.profile.domain.service.ProfileValidationService;
import com.zenvitec.buzzad.benefit.profile.domain.service.impl.ProfileValidationServiceImpl;
import com.zenvitec.buzzad.benefit.profile.domain.usecase.GetProfileViewClosedObservableUsecase;
import com.zenvitec.buzzad.benefit.profile.domain.usecase.SetProfileViewClosedUsecase;
import com.zenvitec.buzzad.benefit.profile.domain.usecase.SubmitProfileInformationUsecase;
import com.zenvitec.lib.rxbus.RxBus;

public final class ProfileModule {

    public final Context context;
    public final String appId;

    public ProfileModule(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public final ProfileEventTracker provideProfileEventTracker() {
        return new ProfileEventTracker(this.appId);
    }

    /**
     * The limits are read from the ProfileModuleKt constants on each call.
     */
    public final int provideMinBirthYear() {
        return ProfileModuleKt.minBirthYear;
    }

    public final int provideMaxBirthYear() {
        return ProfileModuleKt.maxBirthYear;
    }

    /**
     * Both limits are inclusive, since ProfileValidationServiceImpl rejects only values below the
     * minimum or above the maximum.
     */
    public final ProfileValidationService provideProfileValidationService() {
        return new ProfileValidationServiceImpl(this.provideMinBirthYear(), this.provideMaxBirthYear());
    }

    public final ProfileRepository provideProfileRepository() {
        return new ProfileRepositoryImpl(this.context);
    }

    public final SubmitProfileInformationUsecase provideSubmitProfileInformationUsecase() {
        return new SubmitProfileInformationUsecase(this.provideProfileValidationService(), this.provideProfileRepository());
    }

    /**
     * Handing the same instance to both view-closed use cases is what lets events published by the
     * setter appear in the getter's registered stream.
     */
    public final RxBus provideRxBus() {
        return RxBus.INSTANCE;
    }

    public final GetProfileViewClosedObservableUsecase provideGetProfileViewClosedObservableUsecase() {
        return new GetProfileViewClosedObservableUsecase(this.provideRxBus());
    }

    public final SetProfileViewClosedUsecase provideSetProfileViewClosedUsecase() {
        return new SetProfileViewClosedUsecase(this.provideRxBus());
    }
}
