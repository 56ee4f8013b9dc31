package com.syrorel.shakeit.presentation;

import androidx.lifecycle.j0_2;

import io.reactivex.subjects.CompletableSubject;

public abstract class BaseViewModel extends j0_2 {

	public final CompletableSubject completion = CompletableSubject.create();

	@Override
	public void d() {
		// Completes the subject. Current subscribers finish, and later subscribers see it already
		// complete.
		completion.onComplete();
	}

	public static final class AutoDisposeException extends Exception {}

}
