// Stand-in for an InMobi touch handler (optimizer name com.inmobi.media.M6_2) that the merged touch
// listener app/callbacks/TouchDispatcher names; InMobi ads are not rebuilt, so it leaves each touch to
// the view.
package com.inmobi.media;

import android.view.MotionEvent;
import android.view.View;

public final class M6_2 {
    private M6_2() {
    }

    public static boolean a(View view, MotionEvent event) {
        return false;
    }
}
