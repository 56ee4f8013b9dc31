/*
 * Assembles what ad video playback needs. One part is a data source factory tagged with a user
 * agent built from the app's package name. The other is a player made from a track selector, a
 * load control with fixed buffer durations, a renderers factory and this builder's
 * NetworkTypeBandwidthMeter. The meter is created once in the constructor and passed to every
 * player that buildExoPlayer makes.
 */
package com.zenvitec.buzzad.benefit.presentation.video.exoplayer;

import android.content.Context;
import android.os.Looper;

import c.k.b.a.j1.j;
import c.k.b.a.j1.m;
import c.k.b.a.j1.n;
import c.k.b.a.j1.p;
import c.k.b.a.k1.g0;
import c.k.b.a.k1.i;
import c.k.b.a.k1.k;
import c.k.b.a.s0;
import c.k.b.a.w0.a;
import c.k.b.a.x_2;
import c.k.b.a.z_2;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.concurrent.atomic.AtomicReference;

public class ExoPlayerComponentBuilder {
    public final Context context;

    public final NetworkTypeBandwidthMeter bandwidthMeter;

    public ExoPlayerComponentBuilder(Context context) {
        super();
        this.context = context;
        bandwidthMeter = new NetworkTypeBandwidthMeter(context);
    }

    /**
     * Each call builds a new factory and computes the user agent again.
     */
    public j.a buildDataSourceFactory() {
        String userAgent = g0.K(context, context.getPackageName());
        return new p(context, userAgent,
                n.g(context));
    }

    public s0 buildExoPlayer() {
        final Context applicationContext = context.getApplicationContext();

        // 1. Track Selector
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);

        // 2. Load Control
        c.k.b.a.j1.m builderBackBufferSegments = new c.k.b.a.j1.m(true, 65536);

        i.p(true);
        i.p(true);

        // Check the buffer durations against each other
        x_2.a(2500, 0, "bufferForPlaybackMs", "0");
        x_2.a(5000, 0, "bufferForPlaybackAfterRebufferMs", "0");
        x_2.a(5000, 2500, "minBufferMs", "bufferForPlaybackMs");
        x_2.a(5000, 5000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        x_2.a(10000, 5000, "maxBufferMs", "minBufferMs");

        int targetBufferBytes = -1;
        i.p(true);

        // The durations here are the ones named in the checks above: minBufferMs 5000, maxBufferMs
        // 10000, bufferForPlaybackMs 2500 and bufferForPlaybackAfterRebufferMs 5000.
        x_2 builderLoadControl = new x_2(builderBackBufferSegments,
                5000,
                5000,
                10000,
                2500,
                5000,
                targetBufferBytes,
                true,
                0,
                false);

        // 3. Renderer
        z_2 builderRenderersFactory = new z_2(context);

        // Defaults evaluated for the player; they are not passed to it
        DefaultTrackSelector.Parameters defaultParameters = DefaultTrackSelector.Parameters.a(applicationContext);
        new AtomicReference<>(defaultParameters);
        new x_2(new m(true, 65536), 15000, 50000, 50000, 2500, 5000, -1, true, 0, false);
        n.g(applicationContext);

        // 4. Player
        Looper looper = Looper.myLooper();
        if(looper == null) {
            looper = Looper.getMainLooper();
        }
        k clock = k.a;
        i.p(true);
        i.p(true);
        // Passing this meter instead of a default one gives the player estimates that depend on
        // the network type.
        c.k.b.a.j1.e bandwidthMeter = this.bandwidthMeter;
        i.p(true);
        i.p(true);
        return new s0(
                applicationContext,
                builderRenderersFactory,
                trackSelector,
                builderLoadControl,
                bandwidthMeter,
                new a(clock),
                clock,
                looper);
    }
}
