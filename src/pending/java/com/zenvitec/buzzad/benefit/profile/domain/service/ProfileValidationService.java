package com.zenvitec.buzzad.benefit.profile.domain.service;

import v.c.g;

import x.s.b.m;

/**
 * Each check emits one Error when the value is rejected and completes empty when it is accepted.
 */
public interface ProfileValidationService {
    g<Error> validateBirthYear(int birthYear);

    g<Error> validateGender(String gender);

    abstract class Error {

        public Error() {
        }

        public Error(m marker) {
        }

        /**
         * Shared singleton, so callers may compare errors by identity.
         */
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
