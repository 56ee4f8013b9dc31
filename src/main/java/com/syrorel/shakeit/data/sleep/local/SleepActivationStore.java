/*
 * Writes the sleep activation flag into the sleep preferences DataStore that is obtained from the
 * given context.
 */
package com.syrorel.shakeit.data.sleep.local;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferencesKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SleepActivationStore {
    public final DataStore dataStore;

    public SleepActivationStore(Context context) {
        DataStore value = SleepPreferencesKt.getSleepPreferences(context);
        this.dataStore = value;
    }

    /**
     * Suspends until the DataStore edit has committed. It returns the suspension marker while the
     * edit is pending and Unit afterwards, discarding the Preferences that edit yields.
     */
    public final Object setActivation(boolean z, Continuation continuation) {
        Object result = PreferencesKt.edit(this.dataStore, SetActivationEditKt.setActivationEdit(z), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
