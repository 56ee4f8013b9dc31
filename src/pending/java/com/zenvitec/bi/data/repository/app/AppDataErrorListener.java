/*
 * Passes a request error on to the listener's onFailure, discarding the VolleyError itself.
 */
package com.zenvitec.bi.data.repository.app;

import c.d.c.k;

import com.android.volley.VolleyError;
import com.zenvitec.bi.domain.AppInfoRepository;

public class AppDataErrorListener implements k.a {

    public final AppInfoRepository.OnAppInfoLoadedListener listener;

    public AppDataErrorListener(AppInfoRepository.OnAppInfoLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(VolleyError error) {
        listener.onFailure();
    }

}
