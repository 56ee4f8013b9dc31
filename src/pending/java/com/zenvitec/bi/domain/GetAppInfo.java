/*
 * Loads app info in two steps. If the stored copy loads, it is delivered to the listener first. A
 * remote fetch for the given app id and guid follows in both cases, and its outcome is handled by
 * FetchAppInfoCallback.
 */
package com.zenvitec.bi.domain;

import com.zenvitec.bi.entity.AppInfo;

public class GetAppInfo {
    public final AppInfoRepository repository;

    public GetAppInfo(AppInfoRepository repository) {
        this.repository = repository;
    }

    public void execute(final String appId, final String guid, final OnAppInfoUpdatedListener listener) {
        repository.getStoredAppInfo(new AppInfoRepository.OnAppInfoLoadedListener() {
            @Override
            public void onAppInfoLoaded(AppInfo appInfo) {
                listener.onAppInfoUpdated(appInfo);
                repository.fetchAppInfo( appId, guid, new FetchAppInfoCallback( GetAppInfo.this, listener));
            }

            @Override
            public void onFailure() {
                // A failed stored load is not reported to the listener; only the fetch goes ahead.
                repository.fetchAppInfo( appId, guid, new FetchAppInfoCallback( GetAppInfo.this, listener));
            }
        });
    }

    public interface OnAppInfoUpdatedListener {
        void onAppInfoUpdated(AppInfo appInfo);
        void onFailure();
    }
}
