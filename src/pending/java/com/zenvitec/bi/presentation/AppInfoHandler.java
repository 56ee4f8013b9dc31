/*
 * Holds the current app info and refreshes it through GetAppInfo. init sends the guid of any info
 * already held, or null on first use. Each update from the use case replaces the held value and
 * notifies the optional init listener.
 */
package com.zenvitec.bi.presentation;

import android.util.Log;

import com.zenvitec.bi.data.repository.app.AppInfoHolder;
import com.zenvitec.bi.domain.GetAppInfo;
import com.zenvitec.bi.entity.AppInfo;

public class AppInfoHandler implements AppInfoHolder {
    public final String appId;
    public final GetAppInfo appInfoUseCase;
    /**
     * Null until the first update arrives; getAppInfo returns it as is.
     */
    public AppInfo appInfo;

    public AppInfoHandler(String appId, GetAppInfo appInfoUseCase) {
        this.appId = appId;
        this.appInfoUseCase = appInfoUseCase;
    }

    @Override
    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void init(final OnAppInitListener onAppInitListener) {
        final String guid;
        if (appInfo == null) {
            guid = null;
        } else {
            guid = appInfo.getGuid();
        }
        appInfoUseCase.execute(appId, guid, new GetAppInfo.OnAppInfoUpdatedListener() {
            @Override
            public void onAppInfoUpdated(AppInfo appInfo) {
                AppInfoHandler.this.appInfo = appInfo;
                if (onAppInitListener != null) {
                    onAppInitListener.onInitSuccess(appInfo);
                }
            }

            @Override
            public void onFailure() {
                // Failures are only logged; the init listener is not told, and any earlier app
                // info stays in place.
                Log.e("AppInfoHandler", "Failed to fetch app information for buzz intelligence.");
            }
        });
    }

    public interface OnAppInitListener {
        void onInitSuccess(AppInfo appInfo);
    }
}
