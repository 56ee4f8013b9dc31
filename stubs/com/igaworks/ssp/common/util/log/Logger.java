// Stand-in for the IGAW SSP SDK's logger (com.igaworks.ssp.common.util.log.Logger), which the tree lacks:
// debug lines go to android.util.Log with the calling thread's name.
package com.igaworks.ssp.common.util.log;

import android.util.Log;

public final class Logger {
    private Logger() {}

    public static void debug(Thread thread, String message) {
        Log.d("IgawSSP", "[" + thread.getName() + "] " + message);
    }
}
