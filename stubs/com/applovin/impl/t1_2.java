// Stand-in for an AppLovin touch handler (optimizer name com.applovin.impl.t1_2) that the merged touch
// listener app/callbacks/TouchDispatcher names; AppLovin ads never fill here, so it leaves each touch
// to the view.
package com.applovin.impl;

import android.view.MotionEvent;
import android.view.View;

public final class t1_2 {
    private t1_2() {
    }

    public static boolean E(View view, MotionEvent event) {
        return false;
    }
}
