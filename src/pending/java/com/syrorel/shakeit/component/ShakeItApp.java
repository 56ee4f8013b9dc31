/*
 * Sets up the app process: onCreate runs a fixed sequence of initializers for the database,
 * preferences, content, services and analytics, then installs a process-wide RxJava error handler
 * and calls DataSourceSettings.init with false. A static marketType field selects one of two store
 * entries, and each entry holds a store page address.
 */
package com.syrorel.shakeit.component;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.syrorel.shakeit.core.ContentInitializer;
import com.syrorel.shakeit.core.ServiceInitializer;
import com.syrorel.shakeit.model.datasource.config.DataSourceSettings;
import com.syrorel.shakeit.model.datasource.storage.PreferenceInitializer;
import com.syrorel.shakeit.model.datasource.preference.AppPreferences;
import com.syrorel.shakeit.model.datasource.db.DbInitializer;
import com.syrorel.shakeit.model.datamanager.StatisticsManager;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;

public class ShakeItApp extends Application {

    // Set target market type
    public static MarketType marketType = MarketType.GOOGLE_PLAY;

    @Override
    public void onCreate() {
        super.onCreate();
        initLibraries();
    }

    private void initLibraries() {
        DbInitializer.init(this);
        AppPreferences.init(this);
        PreferenceInitializer.init(this);
        ContentInitializer.init(this);
        ServiceInitializer.init(this);
        StatisticsManager.initialize(GoogleAnalytics.getInstance(this), getResources());

        RxJavaPlugins.setErrorHandler(ShakeItApp::handleRxError);
        DataSourceSettings.init(false);
    }

    /**
     * Each constant stores its store page address, which getUrl returns.
     */
    enum MarketType {
        GOOGLE_PLAY("https://play.google.com/store/apps/details?id=com.syrorel.shakeit"),
        NAVER_STORE("http://nstore.naver.com/appstore/web/detail.nhn?productNo=1400018");


        private MarketType(String url){
            this.url = url;
        }

        private String url;

        public String getUrl(){
            return url;
        }
    }

    // Global handler for errors RxJava could not deliver to a subscriber
    static void handleRxError(Throwable e) throws Exception {
        // Undeliverable errors wrap the real failure, so the cause is unwrapped before the type
        // checks; a null cause matches none of them and ends up in the warning log.
        if (e instanceof UndeliverableException) {
            e = e.getCause();
        }
        // I/O and interruption errors are dropped without logging.
        if ((e instanceof IOException) || (e instanceof InterruptedException)) {
            return;
        }
        // Null pointer, illegal argument and illegal state errors all go to the current thread's
        // uncaught exception handler; every other type is only logged as a warning.
        if ((e instanceof NullPointerException) || (e instanceof IllegalArgumentException)) {
            Thread.currentThread().getUncaughtExceptionHandler()
                    .uncaughtException(Thread.currentThread(), e);
            return;
        }
        if (e instanceof IllegalStateException) {
            Thread.currentThread().getUncaughtExceptionHandler()
                    .uncaughtException(Thread.currentThread(), e);
        } else {
            Log.w(ShakeItApp.class.getSimpleName(), e);
        }
    }
}
