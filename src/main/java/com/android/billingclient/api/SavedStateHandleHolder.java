/*
 * Keeps one activity's creation extras between its creation and destruction, together with a flag
 * recorded at construction and a check for whether extras are currently held.
 */
package com.android.billingclient.api;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * The app's copy (moved into this package by the optimizer) of Hilt's SavedStateHandleHolder: the
 * retained component's view of an activity's creation extras. Activities hand it their default
 * extras after super.onCreate when a() says it holds none, and clear b in onDestroy.
 */
public final class SavedStateHandleHolder {
    /** Set when the holder was made with creation extras, i.e. for a ComponentActivity. */
    public boolean a;
    /** The creation extras, kept between super.onCreate and onDestroy. */
    public CreationExtras b;

    /** True while the holder has no extras (isInvalid). */
    public boolean a() {
        // Null is the only empty state, so clearing b makes this true again, and a later b(extras)
        // fills it once more.
        return b == null;
    }

    /** Takes the activity's creation extras (setExtras). */
    public void b(CreationExtras extras) {
        // There is no null check, so passing null clears the extras.
        b = extras;
    }
}
