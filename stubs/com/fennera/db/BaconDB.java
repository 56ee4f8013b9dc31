// Stand-in for the fennera ad SDK's shortcut database (com.fennera.db.BaconDB), which the tree lacks: the shortcut icons offered to the user, by
// site title and URL, with the time they were offered.
package com.fennera.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BaconDB extends SQLiteOpenHelper {
    public BaconDB(Context context) {
        super(context, "fennera_bacon.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE install_icon (title TEXT, site_url TEXT, installed_at INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertInstallIcon(String title, String siteUrl) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("site_url", siteUrl);
        values.put("installed_at", System.currentTimeMillis());
        getWritableDatabase().insert("install_icon", null, values);
        close();
    }
}
