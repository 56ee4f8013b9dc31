// Stand-in for an AppLovin ad view's touch handler (optimizer name com.applovin.impl.adview.b_2) that
// the merged touch listener app/callbacks/TouchDispatcher names; AppLovin ads never fill here, so it
// leaves each touch to the view.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.view.View;

public final class b_2 {
    private b_2() {
    }

    public static boolean c(View view, MotionEvent event) {
        return false;
    }
}
