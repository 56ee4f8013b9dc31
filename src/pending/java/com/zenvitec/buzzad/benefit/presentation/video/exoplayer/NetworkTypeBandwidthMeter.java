/*
 * Meets the e interface by handing listener registration and the transfer listener to the object
 * from n.g(context), and by reporting that object's bitrate estimate only on Wi-Fi.
 */
package com.zenvitec.buzzad.benefit.presentation.video.exoplayer;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import c.k.b.a.j1.e;
import c.k.b.a.j1.n;
import c.k.b.a.j1.z_2;

/**
 * BandwidthMeter which uses NetworkType.
 */
public class NetworkTypeBandwidthMeter implements e {
    public final Context context;

    public NetworkTypeBandwidthMeter(Context context) {
        super();

        // Keeping only the application context means the meter never holds a shorter-lived context
        // such as an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public void addEventListener(Handler eventHandler, e.a eventListener) {
        n.g(context).c_4.a(eventHandler, eventListener);
    }

    @Override
    public long getBitrateEstimate() {
        // Stays false when the connectivity service is missing or no network is connected, so
        // those cases return 0 just like mobile data.
        boolean isWifi = false;
        ConnectivityManager conMan =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(conMan != null) {
            NetworkInfo info = conMan.getActiveNetworkInfo();
            if(info != null && info.isConnected()) {
                isWifi = (info.getType() == ConnectivityManager.TYPE_WIFI);
            }
        }

        if(isWifi){
            n bm = n.g(context);
            long bitrateEstimate;

            // Reads l while holding bm's lock, so it sees any value written under that same lock.
            synchronized (bm) {
                bitrateEstimate = bm.l;
            }
            return bitrateEstimate;
        }else{
            // No estimate when not on Wi-Fi
            return 0;
        }
    }

    @Override
    public z_2 getTransferListener() {
        n bm = n.g(context);
        if (bm == null) {
            throw null;
        }
        return bm;
    }

    @Override
    public void removeEventListener(e.a eventListener) {
        n.g(context).c_4.c(eventListener);
    }
}
