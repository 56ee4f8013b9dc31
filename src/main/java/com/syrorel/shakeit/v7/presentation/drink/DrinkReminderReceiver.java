/*
 * Handles the drink reminder broadcast. On first delivery it looks up the generated Hilt component
 * once, then passes a non-null context to T. The volatile flag and the lock together make the
 * lookup happen at most once per receiver instance.
 */
package com.syrorel.shakeit.v7.presentation.drink;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class DrinkReminderReceiver extends BroadcastReceiver {
    public static final int DEFAULT_ID;
    public volatile boolean scheduled = false;
    public final Object lock = new Object();

    static {
        DEFAULT_ID = 0;
    }

    // Performs the one-time component lookup for this receiver instance.
    public final void injectOnce(Context context, Intent intent) {
        // Double-checked locking: the volatile read skips the lock once the flag is set, and the
        // second check inside the lock stops two threads that both saw false from running the
        // lookup twice.
        if (!this.scheduled) {
            synchronized (this.lock) {
                if (!this.scheduled) {
                    ((DrinkDisplayState) dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(context)).getClass();
                    this.scheduled = true;
                }
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        injectOnce(context, intent);
        // The lookup above runs even for a null context, but T is called only with a non-null one.
        if (context != null) {
            android.support.v4.media.session.b_2.T(context);
        }
    }
}
