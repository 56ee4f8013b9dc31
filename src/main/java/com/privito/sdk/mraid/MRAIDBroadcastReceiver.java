/*
 * Relays interstitial show, hide and click events inside the app process through
 * LocalBroadcastManager. The package-private static broadcast methods send an intent carrying one
 * of three actions. Each receiver instance registers itself in its constructor and maps that
 * action to the matching Listener method. An instance stays registered until unregister is called.
 */
package com.privito.sdk.mraid;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

@SuppressLint("Registered")
public class MRAIDBroadcastReceiver extends BroadcastReceiver {

    private static final String ACTION_INTERSTITIAL_SHOW = "com.privito.action.interstitial.show";
    private static final String ACTION_INTERSTITIAL_HIDE = "com.privito.action.interstitial.hide";
    private static final String ACTION_INTERSTITIAL_CLICK = "com.privito.action.interstitial.click";

    @SuppressWarnings("FieldCanBeLocal")
    private final Listener listener;
    /**
     * The context used for registration; unregister sets it to null, which makes any later
     * unregister call do nothing.
     */
    private Context context;

    public MRAIDBroadcastReceiver(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_INTERSTITIAL_SHOW);
        intentFilter.addAction(ACTION_INTERSTITIAL_HIDE);
        intentFilter.addAction(ACTION_INTERSTITIAL_CLICK);
        LocalBroadcastManager.getInstance(context)
                .registerReceiver(this, intentFilter);
    }

    static void broadcastShow(Context context) {
        broadcastAction(context, ACTION_INTERSTITIAL_SHOW);
    }

    static void broadcastHide(Context context) {
        broadcastAction(context, ACTION_INTERSTITIAL_HIDE);
    }

    static void broadcastClick(Context context) {
        broadcastAction(context, ACTION_INTERSTITIAL_CLICK);
    }

    private static void broadcastAction(Context context, String action) {
        Intent intent = new Intent(action);
        // LocalBroadcastManager keeps one instance per application, so a receiver registered
        // through an activity context still gets this intent.
        LocalBroadcastManager.getInstance(context.getApplicationContext())
                .sendBroadcast(intent);

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a listener nothing happens, and intents with any other action are ignored.
        if (listener != null) {
            String action = intent.getAction();
            if (ACTION_INTERSTITIAL_SHOW.equals(action)) {
                listener.mraidInterstitialShow();
            } else if (ACTION_INTERSTITIAL_HIDE.equals(action)) {
                listener.mraidInterstitialHide();
            } else if (ACTION_INTERSTITIAL_CLICK.equals(action)) {
                listener.mraidInterstitialClick();
            }
        }
    }

    public void unregister() {
        if (context != null) {
            LocalBroadcastManager.getInstance(context)
                    .unregisterReceiver(this);
            context = null;
        }
    }

    /**
     * Each method is called from onReceive, which LocalBroadcastManager runs on the main thread.
     */
    public interface Listener {
        void mraidInterstitialShow();

        void mraidInterstitialHide();

        void mraidInterstitialClick();
    }

}
