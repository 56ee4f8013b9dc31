/*
 * Stores step-related preferences in a DataStore obtained from the context. It clears the old step
 * count or writes the activation flag through single edit transactions.
 */
package com.syrorel.shakeit.data.step.local;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferencesKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StepPreferencesStore {
    public final DataStore dataStore;

    public StepPreferencesStore(Context context) {
        DataStore value = (StepPreferencesKeys.getStepPreferencesDataStore(context));
        this.dataStore = value;
    }

    /**
     * The edit block comes from StepPreferencesKeys. The call suspends until the DataStore
     * commits, then yields Unit.
     */
    public final Object clearOldStepCount(Continuation continuation) {
        Object result = PreferencesKt.edit(this.dataStore, StepPreferencesKeys.clearOldStepCountEdit(), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Each call runs its own edit, so two quick calls commit one after the other in DataStore
     * order, and the last value written wins.
     */
    public final Object setActivation(boolean z, Continuation continuation) {
        Object result = PreferencesKt.edit(this.dataStore, StepPreferencesKeys.setActivationEdit(z), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
