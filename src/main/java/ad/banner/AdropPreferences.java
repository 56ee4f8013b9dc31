/*
 * Wraps one app-private SharedPreferences file: single string entries are written synchronously,
 * and every entry whose key begins with the backfill prefix can be deleted in one call.
 */
package ad.banner;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class AdropPreferences {
    public final SharedPreferences preferences;


    public AdropPreferences(Application application) {
        // Mode 0 is MODE_PRIVATE, so only this app can read the file.
        this.preferences = application.getSharedPreferences("io.adrop.ads", 0);
    }


    public final void putPreference(String str, String str2) {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putString(str, str2);
        // commit writes synchronously and blocks the caller until the write completes.
        edit.commit();
    }


    public final void clearBackfillEntries() {
        SharedPreferences sharedPreferences = this.preferences;
        Set keySet = sharedPreferences.getAll().keySet();
        // Matching keys are gathered into a list first and removed in a second pass, instead of
        // editing while iterating the key set.
        ArrayList arrayList = new ArrayList();
        Iterator it = keySet.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            String str = (String) next;
            // The prefix match is case-sensitive because ignoreCase is false.
            if (kotlin.text.StringsKt.startsWith(str, "adrop_backfill_", false)) {
                arrayList.add(next);
            }
        }

        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Object obj = arrayList.get(i);
            String str2 = (String) obj;
            // Each key gets its own editor and commit, so n matching keys cost n synchronous
            // writes.
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.remove(str2);
            edit.commit();
        }
    }
}
