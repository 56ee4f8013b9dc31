/*
 * Turns any repository error into the use case's UnknownError, discarding the original error
 * value.
 */
package com.zenvitec.buzzad.benefit.profile.domain.usecase;

import io.reactivex.functions.Function;

public final class RepositoryErrorMapper<T, R> implements Function<T, R> {
    public static final RepositoryErrorMapper INSTANCE = new RepositoryErrorMapper();

    @Override
    public Object apply(Object it) {
        return SubmitProfileInformationUsecase.Error.UnknownError.INSTANCE;
    }
}
