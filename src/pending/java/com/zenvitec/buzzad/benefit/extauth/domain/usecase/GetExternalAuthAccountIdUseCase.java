/*
 * A use case that returns the repository's account-id Single unchanged. Any work or error happens
 * only when a caller subscribes to that Single.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.buzzad.benefit.extauth.domain.repository.ExternalAuthAccountIdRepository;

import io.reactivex.Single;

public final class GetExternalAuthAccountIdUseCase {

    public GetExternalAuthAccountIdUseCase(ExternalAuthAccountIdRepository repository) {
        this.repository = repository;
    }

    public final ExternalAuthAccountIdRepository repository;

    public final Single<String> execute() {
        return this.repository.getAccountId();
    }
}
