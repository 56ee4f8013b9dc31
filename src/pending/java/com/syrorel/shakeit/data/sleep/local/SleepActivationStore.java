package com.syrorel.shakeit.data.sleep.local;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.d_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Persists the sleep tracking activation flag in the sleep preferences DataStore.
 */
public final class SleepActivationStore {
    public final DataStore dataStore;

    public SleepActivationStore(Context context) {
        DataStore value = (DataStore) SleepPreferencesKt.sleepPreferencesDataStore.getValue(context, SleepPreferencesKt.$$delegatedProperties[0]);
        this.dataStore = value;
    }

    /**
     * Suspends until the edit is written and returns Unit afterwards; the suspension marker is
     * passed up while it is pending.
     */
    public final Object setActivation(boolean z, Continuation continuation) {
        Object result = d_2.b(this.dataStore, new SleepActivationStore$setActivation$2(z, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
