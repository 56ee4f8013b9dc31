// Stand-in for an InMobi view helper (optimizer name com.inmobi.media.L7_2) whose click handler the merged
// click listener app/callbacks/SleepListViewModel (kind 0) calls; InMobi ads are not rebuilt, so none is
// ever shown and the click does nothing.
package com.inmobi.media;

import android.view.View;

public final class L7_2 {
    public static void a(L7_2 helper, l7 item, View view) {
    }
}
