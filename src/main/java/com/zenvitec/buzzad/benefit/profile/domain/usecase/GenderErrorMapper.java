/*
 * Replaces any validation error with the use case's InvalidGender, ignoring the input value.
 */
package com.zenvitec.buzzad.benefit.profile.domain.usecase;

import io.reactivex.functions.Function;

public final class GenderErrorMapper<T, R> implements Function<T, R> {
    public static final GenderErrorMapper INSTANCE = new GenderErrorMapper();

    @Override
    public Object apply(Object it) {

        return SubmitProfileInformationUsecase.Error.InvalidGender.INSTANCE;
    }
}
