/*
 * Validates profile information and, only if it passes, submits it to the repository, reporting at
 * most one use-case Error. The birth-year check, the gender check and the deferred repository call
 * are concatenated in that order, and only the first emitted error is kept. The three mapper
 * singletons translate service and repository errors into this class's Error subclasses.
 */
package com.zenvitec.buzzad.benefit.profile.domain.usecase;

import com.zenvitec.buzzad.benefit.profile.domain.model.ProfileInformation;
import com.zenvitec.buzzad.benefit.profile.domain.repository.ProfileRepository;
import com.zenvitec.buzzad.benefit.profile.domain.service.ProfileValidationService;

import io.reactivex.internal.operators.flowable.FlowableElementAtMaybe;
import io.reactivex.internal.operators.maybe.MaybeConcatArray;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SubmitProfileInformationUsecase {
    public final ProfileValidationService validationService;
    public final ProfileRepository profileRepository;

    public SubmitProfileInformationUsecase(ProfileValidationService validationService, ProfileRepository profileRepository) {
        this.validationService = validationService;
        this.profileRepository = profileRepository;
    }

    /**
     * The result completes empty on success. For example, a bad birth year with a valid gender
     * emits InvalidBirthYear and goes no further. A valid profile whose repository Maybe emits an
     * item yields UnknownError.
     */
    public final Maybe<Error> execute(ProfileInformation information) {
        // Both validation methods are called immediately. In ProfileValidationServiceImpl the
        // comparison runs at this call, and the returned Maybe only replays the outcome.
        Maybe<Error> birthYearCheckMaybe = (Maybe<Error>) this.validationService.validateBirthYear(information.getBirthYear()).map(BirthYearErrorMapper.INSTANCE);
        Maybe<Error> genderCheckMaybe = (Maybe<Error>) this.validationService.validateGender(information.getGender()).map(GenderErrorMapper.INSTANCE);
        // updateProfileInformation is called only when this source is subscribed, which happens
        // after both checks have completed without an error.
        final ProfileInformation submitted = information;
        // Without defer, updateProfileInformation would run right here, and ProfileRepositoryImpl
        // would replace the user profile even when validation fails.
        Maybe<Error> submitProfileMaybe = Maybe.defer(new Callable<MaybeSource<Error>>() {
            @Override
            public MaybeSource<Error> call() {
                return (Maybe<Error>) profileRepository.updateProfileInformation(submitted).map(RepositoryErrorMapper.INSTANCE);
            }
        });

        ObjectHelper.requireNonNull(birthYearCheckMaybe, "source1 is null");
        ObjectHelper.requireNonNull(genderCheckMaybe, "source2 is null");
        ObjectHelper.requireNonNull(submitProfileMaybe, "source3 is null");
        MaybeSource[] sources = {birthYearCheckMaybe, genderCheckMaybe, submitProfileMaybe};
        ObjectHelper.requireNonNull(sources, "sources is null");
        // The first error emitted by the sources, in order, is the result.
        MaybeConcatArray concatenated = new MaybeConcatArray<>(sources);
        // Taking element 0 keeps the first item and disposes the concatenation, so later sources
        // are never subscribed. If no source emits, the result completes empty.
        return new FlowableElementAtMaybe<>(concatenated, 0L);
    }

    /**
     * Use-case-level failures, each a singleton emitted by one mapper. UnknownError stands for any
     * error from the repository.
     */
    public abstract static class Error {

        public Error() {
        }

        public Error(DefaultConstructorMarker marker) {
        }

        public static final class InvalidBirthYear extends Error {
            public static final InvalidBirthYear INSTANCE = new InvalidBirthYear();

            public InvalidBirthYear() {
                super(null);
            }
        }

        public static final class InvalidGender extends Error {
            public static final InvalidGender INSTANCE = new InvalidGender();

            public InvalidGender() {
                super(null);
            }
        }

        public static final class UnknownError extends Error {
            public static final UnknownError INSTANCE = new UnknownError();

            public UnknownError() {
                super(null);
            }
        }
    }
}
