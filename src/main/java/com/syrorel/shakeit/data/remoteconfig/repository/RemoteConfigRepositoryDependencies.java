/*
 * Bundles the Firebase Remote Config client, the local preferences store and a coroutine scope, so
 * that the fetch listener and the save coroutine can reach all three. Each field is final and set
 * once in the constructor.
 */
package com.syrorel.shakeit.data.remoteconfig.repository;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.syrorel.shakeit.data.remoteconfig.local.datastore.RemoteConfigPreferencesStore;

import dispatchers.CoroutineDispatchers;

import kotlinx.coroutines.CoroutineScope;

public final class RemoteConfigRepositoryDependencies {
    public final FirebaseRemoteConfig remoteConfig;
    public final RemoteConfigPreferencesStore localStore;
    public final CoroutineScope scope;

    public RemoteConfigRepositoryDependencies(FirebaseRemoteConfig remoteConfig, RemoteConfigPreferencesStore store, CoroutineScope scope) {
        CoroutineDispatchers ioDispatcher = CoroutineDispatchers.io;
        this.remoteConfig = remoteConfig;
        this.localStore = store;
        this.scope = scope;
    }
}
