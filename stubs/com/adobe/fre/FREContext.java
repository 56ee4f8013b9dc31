// Stand-in for Adobe AIR's native-extension context (com.adobe.fre.FREContext). The host, an AIR runtime, is
// not part of this app: IGAW's AIR bridge compiles against it and is not run.
package com.adobe.fre;

import android.app.Activity;

public abstract class FREContext {
    public abstract Activity getActivity();
}
