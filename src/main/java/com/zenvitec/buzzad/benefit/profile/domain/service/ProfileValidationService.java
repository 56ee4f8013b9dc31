/*
 * Declares checks that each return a Maybe emitting one Error when the value is rejected and
 * completing empty when it is accepted.
 */
package com.zenvitec.buzzad.benefit.profile.domain.service;

import io.reactivex.Maybe;

import kotlin.jvm.internal.DefaultConstructorMarker;

public interface ProfileValidationService {
    Maybe<Error> validateBirthYear(int birthYear);

    Maybe<Error> validateGender(String gender);

    /**
     * Each failure kind is a subclass with a shared INSTANCE, which is the value the
     * implementation emits.
     */
    abstract class Error {

        public Error() {
        }

        public Error(DefaultConstructorMarker marker) {
        }

        public static final class InvalidGender extends Error {
            public static final InvalidGender INSTANCE = new InvalidGender();

            public InvalidGender() {
                super(null);
            }
        }

        public static final class InvalidBirthYear extends Error {
            public static final InvalidBirthYear INSTANCE = new InvalidBirthYear();

            public InvalidBirthYear() {
                super(null);
            }
        }
    }
}
