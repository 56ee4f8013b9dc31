/*
 * Saves ad click timestamps to DataStore. Each save method passes CoroutineDispatchers.background
 * and a block holding this store and the timestamp to G_2.M, and then returns either the
 * suspension marker or Unit.
 */
package com.syrorel.shakeit.data.ad.local.datastore;

import androidx.datastore.core.h_2;

import dispatchers.CoroutineDispatchers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.G_2;

public final class AdPreferencesStore {

    /**
     * DataStore handle read by the save blocks, which receive this instance.
     */
    public final h_2 dataStore;

    public AdPreferencesStore(h_2 dataStore) {
        CoroutineDispatchers dispatcher = CoroutineDispatchers.background;
        this.dataStore = dataStore;
    }

    public final Object saveAfterAlarmAdClickTimestamp(long timestamp, Continuation continuation) {
        Object result = G_2.M(CoroutineDispatchers.background, new AdPreferencesStore$saveAfterAlarmAdClickTimestamp$2(this, timestamp, null), continuation);
        // Returns COROUTINE_SUSPENDED while the write is pending so the caller resumes later, and
        // Unit once it has completed.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object saveMissionAdClickTimestamp(long timestamp, Continuation continuation) {
        // Same pattern as the after-alarm save, but targets the mission timestamp.
        Object result = G_2.M(CoroutineDispatchers.background, new AdPreferencesStore$saveMissionAdClickTimestamp$2(this, timestamp, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
