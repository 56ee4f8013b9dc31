/*
 * Checks a birth year against an inclusive range and a gender against the names of the
 * UserProfile.Gender constants. A rejected value yields a single-item Maybe carrying the matching
 * error's shared instance, and an accepted one yields the empty Maybe.
 */
package com.zenvitec.buzzad.benefit.profile.domain.service.impl;

import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.profile.domain.service.ProfileValidationService;

import io.reactivex.Maybe;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.maybe.MaybeEmpty;
import io.reactivex.internal.operators.maybe.MaybeJust;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileValidationServiceImpl implements ProfileValidationService {
    public final int minBirthYear;
    public final int maxBirthYear;

    public ProfileValidationServiceImpl(int minBirthYear, int maxBirthYear) {
        this.minBirthYear = minBirthYear;
        this.maxBirthYear = maxBirthYear;
    }

    /**
     * Both bounds pass. With example bounds 1900 and 2010, the years 1900 and 2010 complete empty,
     * while 1899 and 2011 emit InvalidBirthYear.
     */
    @Override
    public Maybe<Error> validateBirthYear(int birthYear) {
        if (birthYear < this.minBirthYear || birthYear > this.maxBirthYear) {
            Error.InvalidBirthYear invalidBirthYear = Error.InvalidBirthYear.INSTANCE;
            ObjectHelper.requireNonNull(invalidBirthYear, "item is null");
            return new MaybeJust<>(invalidBirthYear);
        }

        // The double cast reuses the untyped empty Maybe; it emits nothing, so its type argument
        // never matters at runtime.
        return (Maybe<Error>) (Maybe) MaybeEmpty.INSTANCE;
    }

    @Override
    public Maybe<Error> validateGender(String gender) {
        // The gender is valid only if it is exactly the name of a UserProfile.Gender constant.
        Enum[] genders = (Enum[]) UserProfile.Gender.class.getEnumConstants();
        // The match is exact and case-sensitive, and a null gender matches nothing, so both cases
        // yield InvalidGender. This is the same test that Gender.valueOf applies later in
        // ProfileRepositoryImpl.
        Enum matchedGender = null;
        // getEnumConstants returns null only for a non-enum class, and that case falls through to
        // InvalidGender.
        if (genders != null) {
            for (Enum candidate : genders) {
                if (Intrinsics.areEqual(candidate.name(), gender)) {
                    matchedGender = candidate;
                    break;
                }
            }
        }

        if (matchedGender == null) {
            Error.InvalidGender invalidGender = Error.InvalidGender.INSTANCE;
            ObjectHelper.requireNonNull(invalidGender, "item is null");
            return new MaybeJust<>(invalidGender);
        }

        return (Maybe<Error>) (Maybe) MaybeEmpty.INSTANCE;
    }
}
