/*
 * Callback that receives either a loaded point configuration or the error that stopped it.
 */
package com.zenvitec.buzzad.benefit.core.point;

public interface OnPointConfigLoadedListener {
    void onError(Throwable th);

    void onPointConfigLoaded(BuzzAdPointConfig buzzAdPointConfig);
}
