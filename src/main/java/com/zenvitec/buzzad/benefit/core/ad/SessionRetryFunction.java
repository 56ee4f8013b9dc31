/*
 * Turns a failed session request into a new request for the current user profile, so a caller can
 * switch its chain to it.
 */
package com.zenvitec.buzzad.benefit.core.ad;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/** A failed session request before an ad load is tried once more; a second failure ends the load. */
public final class SessionRetryFunction<T extends Throwable> implements Function<T, SingleSource<String>> {
    public final FetchAdUseCase useCase;

    public SessionRetryFunction(FetchAdUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public SingleSource<String> apply(T error) {
        // The error is dropped: every failure gets the same new request. The profile is read from
        // the repository when the retry happens.
        return useCase.sessionRepository.requestSession(useCase.sessionRepository.getUserProfile());
    }
}
