/*
 * Converts AppData to a string and back using a j instance. Each direction returns null when the
 * call raises IncompatibleClassChangeError.
 */
package com.zenvitec.bi.data.model.mapper;

import c.k.d.o.o;
import c.k.e.j;

import com.zenvitec.bi.data.model.AppData;

public class AppDataStringMapper {

    public String transform(AppData appData) {
        try {
            j gson = new j();
            return gson.h(appData);
        } catch (IncompatibleClassChangeError e) {
            return null;
        }
    }

    /**
     * A null result is how callers detect a failed read; AppDataRepository.getStoredAppInfo
     * reports it as onFailure.
     */
    public AppData transform(String appData) {
        try {
            j gson = new j();
            Object parsed = gson.d(appData, AppData.class);
            return (AppData) o.N2(AppData.class).cast(parsed);
        } catch (IncompatibleClassChangeError e) {
            return null;
        }
    }

}
