// Stand-in for InMobi's full-screen ad activity (com.inmobi.ads.rendering.InMobiAdActivity), which the
// merged back-callback app/ui/callback/BackInvokeDispatcher names; InMobi ads are not rebuilt, so none
// is ever shown and its back handler does nothing.
package com.inmobi.ads.rendering;

import android.app.Activity;

public class InMobiAdActivity extends Activity {
    /** The back press of a shown InMobi ad. */
    public static void a(InMobiAdActivity activity) {
    }
}
