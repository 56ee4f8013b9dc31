package com.zenvitec.buzzad.benefit.profile.domain.usecase;

import v.c.v.h;

/**
 * Turns any validation error into InvalidGender.
 */
public final class GenderErrorMapper<T, R> implements h<T, R> {
    public static final GenderErrorMapper INSTANCE = new GenderErrorMapper();

    @Override
    public Object apply(Object it) {

        return SubmitProfileInformationUsecase.Error.InvalidGender.INSTANCE;
    }
}
