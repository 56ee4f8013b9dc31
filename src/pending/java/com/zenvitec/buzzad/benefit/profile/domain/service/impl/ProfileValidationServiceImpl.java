package com.zenvitec.buzzad.benefit.profile.domain.service.impl;

import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.profile.domain.service.ProfileValidationService;

import v.c.g;
import v.c.w.b.a;
import v.c.w.e.c.b;
import v.c.w.e.c.d;

import x.s.b.o;

public final class ProfileValidationServiceImpl implements ProfileValidationService {
    public final int minBirthYear;
    public final int maxBirthYear;

    public ProfileValidationServiceImpl(int minBirthYear, int maxBirthYear) {
        this.minBirthYear = minBirthYear;
        this.maxBirthYear = maxBirthYear;
    }

    @Override
    public g<Error> validateBirthYear(int birthYear) {
        // Both bounds are inclusive. With 1900 and 2020, both 1900 and 2020 pass, and 1899 fails.
        if (birthYear < this.minBirthYear || birthYear > this.maxBirthYear) {
            Error.InvalidBirthYear invalidBirthYear = Error.InvalidBirthYear.INSTANCE;
            a.b(invalidBirthYear, "item is null");
            return new d<>(invalidBirthYear);
        }

        // Empty Maybe: the value is valid.
        return (g<Error>) (g) b.a;
    }

    @Override
    public g<Error> validateGender(String gender) {
        // The gender is valid only if it is exactly the name of a UserProfile.Gender constant.
        Enum[] genders = (Enum[]) UserProfile.Gender.class.getEnumConstants();
        Enum matchedGender = null;
        if (genders != null) {
            for (Enum candidate : genders) {
                // Match is case-sensitive and null-tolerant. "male" does not match MALE, and null
                // matches nothing.
                if (o.a(candidate.name(), gender)) {
                    matchedGender = candidate;
                    break;
                }
            }
        }

        if (matchedGender == null) {
            Error.InvalidGender invalidGender = Error.InvalidGender.INSTANCE;
            a.b(invalidGender, "item is null");
            return new d<>(invalidGender);
        }

        return (g<Error>) (g) b.a;
    }
}
