/*
 * Tracks whether the screen is off or the device is locked, and tells each session listed by
 * c_2.c().b() when the combined hidden state flips. A single shared instance is reached through
 * b(). a(Context) must run first, because it stores a weak context and registers a receiver for
 * screen on and off broadcasts; a() then reads the keyguard lock state.
 */
package com.iab.omid.library.vungle.internal;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.iab.omid.library.vungle.adsession.a_2;

import java.lang.ref.WeakReference;

public class j {
    @SuppressLint("StaticFieldLeak")
    private static j d = new j();
    /**
     * Last screen-off flag, set from the broadcasts.
     */
    private boolean b = false;
    /**
     * Last keyguard-locked flag, set by a().
     */
    private boolean c = false;
    /**
     * Weak, so the singleton does not keep the context alive; a() throws NullPointerException if
     * it runs before a(Context) sets this.
     */
    private WeakReference<Context> a;

    public void a() {
        Context context = (Context)this.a.get();
        if (context != null) {
            boolean locked = ((KeyguardManager)context.getSystemService("keyguard")).isDeviceLocked();
            // Publishes before storing the new lock flag, because a(boolean, boolean) compares
            // against the stored flags to detect a change.
            this.a(this.b, locked);
            this.c = locked;
        }
    }

    public void a(Context context) {
        if (context != null) {
            this.a = new WeakReference(context);
            IntentFilter intentFilter = new IntentFilter("android.intent.action.SCREEN_OFF");
            intentFilter.addAction("android.intent.action.SCREEN_ON");
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    boolean screenOff;
                    if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
                        screenOff = true;
                        // The old screen flag is still stored while the change is checked; it is
                        // updated only afterwards.
                        j.this.a(screenOff, j.a(j.this));
                        j.a(j.this,screenOff);
                    } else if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
                        screenOff = false;
                        j.this.a(screenOff, j.a(j.this));
                        j.a(j.this,screenOff);
                    }

                }
            }, intentFilter);
        }
    }

    // Publishes the new state to all active sessions only when the combined locked/off state changes.
    public void a(boolean screenOff, boolean locked) {
        // For example, if the screen is already off (b true) and the device then locks, hidden and
        // wasHidden are both true, so nothing is published.
        boolean hidden = locked || screenOff;
        boolean wasHidden = this.c || this.b;
        if (hidden == wasHidden) {
            return;
        }

        for (a_2 session : c_2.c().b()) {
            session.getAdSessionStatePublisher().b(hidden);
        }
    }

    public static boolean a(j monitor) {
        return monitor.c;
    }

    /**
     * Lets the receiver set the screen-off flag; it returns the value just stored.
     */
    public static boolean a(j monitor, boolean screenOff) {
        monitor.b=screenOff;
        return monitor.b;
    }

    public static j b() {
        return d;
    }
}
