package com.zenvitec.buzzad.benefit.profile.domain.usecase;

import v.c.v.h;

/**
 * Turns any repository error into UnknownError.
 */
public final class RepositoryErrorMapper<T, R> implements h<T, R> {
    public static final RepositoryErrorMapper INSTANCE = new RepositoryErrorMapper();

    @Override
    public Object apply(Object it) {
        return SubmitProfileInformationUsecase.Error.UnknownError.INSTANCE;
    }
}
