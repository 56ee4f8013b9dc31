// Stand-in for the dorretec banner SDK's preferences (com.dorretec.android.core.PrefStore), which the tree lacks: the SDK's stored settings.
package com.dorretec.android.core;

import android.content.Context;

public class PrefStore {
    public String get(Context context, String key) {
        return context.getSharedPreferences("Mezzo_Preference", Context.MODE_PRIVATE).getString(key, null);
    }

    public void put(Context context, String key, String value) {
        context.getSharedPreferences("Mezzo_Preference", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
