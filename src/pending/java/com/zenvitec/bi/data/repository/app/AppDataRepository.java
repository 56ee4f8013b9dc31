/*
 * Loads app info either from the network, through a request queued on j, or from a string saved in
 * SharedPreferences under one key. The entity mapper converts between AppInfo and AppData, and the
 * string mapper converts between AppData and the stored string. Fetching never saves anything, so
 * storeAppInfo must be called to persist the result.
 */
package com.zenvitec.bi.data.repository.app;

import android.content.SharedPreferences;

import c.d.c.j;
import c.d.c.k;

import com.zenvitec.bi.data.model.AppData;
import com.zenvitec.bi.data.model.mapper.AppDataEntityMapper;
import com.zenvitec.bi.data.model.mapper.AppDataStringMapper;
import com.zenvitec.bi.domain.AppInfoRepository;
import com.zenvitec.bi.entity.AppInfo;

public class AppDataRepository implements AppInfoRepository {

    private static final String APP_DATA_KEY = "com.zenvitec.bi.data.repository.app.AppDataRepository.APP_DATA_KEY";

    public final j requestQueue;
    public final SharedPreferences preferences;
    public final AppDataEntityMapper entityMapper;
    public final AppDataStringMapper stringMapper;

    public AppDataRepository(j requestQueue, SharedPreferences preferences) {
        this(requestQueue, preferences, new AppDataEntityMapper(), new AppDataStringMapper());
    }

    public AppDataRepository(j requestQueue, SharedPreferences preferences, AppDataEntityMapper entityMapper, AppDataStringMapper stringMapper) {
        this.requestQueue = requestQueue;
        this.preferences = preferences;
        this.entityMapper = entityMapper;
        this.stringMapper = stringMapper;
    }

    @Override
    public void fetchAppInfo(String applicationId, String guid, final OnAppInfoLoadedListener listener) {
        AppDataRequest request = new AppDataRequest(applicationId, guid, new k.b<AppData>() {
            @Override
            public void a(AppData response) {
                AppInfo appInfo = entityMapper.transform(response);
                listener.onAppInfoLoaded(appInfo);
            }
        }, new AppDataErrorListener(listener));
        requestQueue.a(request);
    }

    @Override
    public void getStoredAppInfo(OnAppInfoLoadedListener listener) {
        String storedAppInfo = preferences.getString(APP_DATA_KEY, null);

        // Having nothing stored is not an error: the listener receives null through
        // onAppInfoLoaded.
        if (storedAppInfo == null) {
            listener.onAppInfoLoaded(null);
            return;
        }

        AppData appData = stringMapper.transform(storedAppInfo);
        // A stored string that cannot be read back is reported as onFailure instead.
        if (appData == null) {
            listener.onFailure();
            return;
        }

        AppInfo appInfo = entityMapper.transform(appData);
        listener.onAppInfoLoaded(appInfo);
    }

    @Override
    public void storeAppInfo(AppInfo appInfo) {
        AppData appData = entityMapper.transform(appInfo);
        // If the string conversion returns null, putString with null removes the key, so the next
        // getStoredAppInfo reports null.
        String unitData = stringMapper.transform(appData);

        // apply() writes to disk asynchronously, but later reads through the same preferences
        // already see the new value.
        preferences.edit()
                .putString(APP_DATA_KEY, unitData)
                .apply();
    }

}
