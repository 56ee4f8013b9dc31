/*
 * Works out whether data collection is on for one persistence key and keeps the context used plus
 * the resulting flag. A stored preference wins. Without one, the app manifest meta-data entry
 * decides. If neither exists, the flag stays true.
 */
package analytics.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

import androidx.core.content.ContextCompat;

public final class DataCollectionConfig {
   public final Context appContext;
   public final boolean dataCollectionEnabled;

   public DataCollectionConfig(Context appContext, String persistenceKey) {
      super();
      // From API 24 the device-protected storage context is used, so these preferences live in
      // storage that is readable before the user first unlocks the device.
      if (Build.VERSION.SDK_INT >= 24) {
         appContext = ContextCompat.createDeviceProtectedStorageContext(appContext);
      }

      this.appContext = appContext;
      SharedPreferences prefs = this.appContext.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, 0);
      String key = "firebase_data_collection_default_enabled";
      boolean enabled = true;
      // An explicit stored value takes priority over the manifest, so a value written at runtime
      // overrides the packaged default.
      if (prefs.contains(key)) {
         enabled = prefs.getBoolean(key, true);
      } else {
         try {
            PackageManager packageManager = this.appContext.getPackageManager();
            if (packageManager != null) {
               String packageName = this.appContext.getPackageName();
               // Flag 128 (GET_META_DATA) is needed for appInfo.metaData to be filled in. Without
               // it, the manifest value below is never seen.
               ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, 128);
               if (appInfo != null) {
                  BaseBundle metaData = appInfo.metaData;
                  // If the bundle is null or lacks the key, enabled keeps its default of true.
                  if (metaData != null && metaData.containsKey(key)) {
                     enabled = appInfo.metaData.getBoolean(key);
                  }
               }
            }
         } catch (PackageManager.NameNotFoundException e) {
            // Package not found: keep the default.
         }
      }

      this.dataCollectionEnabled = enabled;
   }
}
