package com.syrorel.shakeit.util;

import kotlin.Result;
import kotlin.Unit;

import kotlinx.coroutines.n_2;

import org.reactivestreams.Subscription;

/**
 * One action type for two targets, picked by kind: 0 resumes a coroutine with true, any other
 * value cancels a Subscription.
 */
public final class ResumeOrCancelAction implements S9.a_2 {
    public final int kind;
    public final Object target;

    public ResumeOrCancelAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The target type must match kind, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                ((n_2) target).resumeWith(Result.constructor_impl(Boolean.TRUE));
                return Unit.INSTANCE;
            default:
                ((Subscription) target).cancel();
                return Unit.INSTANCE;
        }
    }
}
