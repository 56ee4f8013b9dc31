package com.zenvitec.buzzad.benefit.profile.domain.usecase;

import v.c.v.h;

/**
 * Turns any validation error into InvalidBirthYear.
 */
public final class BirthYearErrorMapper<T, R> implements h<T, R> {
    public static final BirthYearErrorMapper INSTANCE = new BirthYearErrorMapper();

    @Override
    public Object apply(Object it) {

        return SubmitProfileInformationUsecase.Error.InvalidBirthYear.INSTANCE;
    }
}
