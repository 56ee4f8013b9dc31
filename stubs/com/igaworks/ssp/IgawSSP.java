// Stand-in for the IGAW SSP ad SDK's entry point (com.igaworks.ssp.IgawSSP), which the tree lacks: init keeps
// the application context; no ad server stands behind it, so its ads never fill.
package com.igaworks.ssp;

import android.content.Context;

public final class IgawSSP {
    private static Context context;

    private IgawSSP() {}

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static boolean isInitialized() {
        return context != null;
    }
}
