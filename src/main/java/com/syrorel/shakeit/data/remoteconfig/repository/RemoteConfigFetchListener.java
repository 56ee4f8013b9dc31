/*
 * Reacts to a finished remote config fetch task by starting a background save through the
 * repository's coroutine scope.
 */
package com.syrorel.shakeit.data.remoteconfig.repository;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import dispatchers.CoroutineDispatchers;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RemoteConfigFetchListener implements OnCompleteListener<Boolean> {
    public final RemoteConfigRepositoryDependencies repository;

    public RemoteConfigFetchListener(RemoteConfigRepositoryDependencies remoteConfigRepositoryDependencies) {
        this.repository = remoteConfigRepositoryDependencies;
    }

    @Override
    public final void onComplete(Task task) {
        // Only a successful task launches the save coroutine.
        if (task.isSuccessful()) {
            // launch returns at once, so onComplete does not block the task's callback thread. The
            // save runs on the io dispatcher inside the shared scope, and is cancelled if that
            // scope is cancelled.
            BuildersKt.launch(this.repository.scope, CoroutineDispatchers.io, CoroutineStart.DEFAULT, new RemoteConfigRepositoryImpl$save$1(this.repository, null));
        }
    }
}
