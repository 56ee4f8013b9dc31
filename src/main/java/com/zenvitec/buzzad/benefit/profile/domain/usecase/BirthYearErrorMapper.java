/*
 * Replaces any validation error with the use case's InvalidBirthYear, ignoring the input value.
 */
package com.zenvitec.buzzad.benefit.profile.domain.usecase;

import io.reactivex.functions.Function;

public final class BirthYearErrorMapper<T, R> implements Function<T, R> {
    public static final BirthYearErrorMapper INSTANCE = new BirthYearErrorMapper();

    @Override
    public Object apply(Object it) {

        return SubmitProfileInformationUsecase.Error.InvalidBirthYear.INSTANCE;
    }
}
