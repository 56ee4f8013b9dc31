/*
 * Contract for applying profile information: an emitted Error means failure, and empty completion
 * means success.
 */
package com.zenvitec.buzzad.benefit.profile.domain.repository;

import com.zenvitec.buzzad.benefit.profile.domain.model.ProfileInformation;

import io.reactivex.Maybe;

public interface ProfileRepository {

    Maybe<Error> updateProfileInformation(ProfileInformation information);

    abstract class Error {

    }
}
