package com.syrorel.shakeit.presentation;

import androidx.lifecycle.ViewModel;

import io.reactivex.Completable;
import io.reactivex.Observable;

import io.reactivex.subjects.CompletableSubject;

public abstract class BaseViewModel extends ViewModel {

	public final CompletableSubject completion = CompletableSubject.create();

	@Override
	protected void onCleared() {
		// Completes the subject. Current subscribers finish, and later subscribers see it already
		// complete.
		completion.onComplete();
	}

	/**
	 * Ends the stream with an AutoDisposeException once this view model is cleared, so a
	 * subscription never outlives it.
	 */
	public final <T> Observable<T> autoDispose(Observable<T> source) {
		return source.takeUntil(completion.andThen(Observable.<T>error(new AutoDisposeException())));
	}

	/** The same for a stream that only completes. */
	public final Completable autoDispose(Completable source) {
		return source.ambWith(completion.andThen(Completable.error(new AutoDisposeException())));
	}

	public static final class AutoDisposeException extends Exception {}

}
