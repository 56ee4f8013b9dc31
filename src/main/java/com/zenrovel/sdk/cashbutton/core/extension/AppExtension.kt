/*
 * Reads facts about the host app and device from a Context: label, package, version, manifest
 * meta-data, asset text, screen state and one developer setting. Several readers have an @JvmName
 * twin that takes the Context as a parameter, which gives Java callers a plain static call.
 */
package com.zenrovel.sdk.cashbutton.core.extension

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import android.provider.Settings

/** The host app's label, as the launcher shows it. */
fun Context.partnerAppName(): String = applicationInfo.loadLabel(packageManager).toString()

@JvmName("partnerAppNameOf")
fun partnerAppName(activity: Context): String = activity.partnerAppName()

fun Context.partnerAppPackageName(): String = packageName

/**
 * Reads the package info of the app's own package; a null versionName becomes "".
 */
fun Context.partnerAppVersionName(): String =
    packageManager.getPackageInfo(packageName, 0).versionName ?: ""

/**
 * From API 28 on, the long version code is used. Older devices fall back to the deprecated int
 * field. Both are returned as decimal text.
 */
fun Context.partnerAppVersionCode(): String {
    val info = packageManager.getPackageInfo(packageName, 0)
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode.toString()
    else @Suppress("DEPRECATION") info.versionCode.toString()
}

/** A value of the host manifest's application meta-data, or null when it is not there. */
fun Context.metaValue(name: String): String? =
    packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData?.get(name)?.toString()

/** The SDK cannot run without this manifest meta-data: a missing or empty value throws. */
fun Context.verifyMetaValue(name: String, block: (String) -> Unit = {}) {
    // metaValue turns any value type into text, so an integer meta-data of 5 arrives as "5".
    val value = metaValue(name)
    if (value.isNullOrEmpty()) throw IllegalStateException("meta-data \"$name\" is missing from the manifest")
    block(value)
}

/** The text of an asset file, or "" when it cannot be read. */
fun Context.assetText(fileName: String): String = try {
    // use closes the reader even when readText fails. Only IOException is caught.
    assets.open(fileName).bufferedReader().use { it.readText() }
} catch (e: java.io.IOException) {
    ""
}

@JvmName("assetTextOf")
fun assetText(context: Context, fileName: String): String = context.assetText(fileName)

/**
 * True when PowerManager reports the device as interactive, which follows the screen being on,
 * locked or not.
 */
val Context.isScreenOn: Boolean
    get() = (getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive

/** Whether the developer option "don't keep activities" is on: a screen that waits on another then dies. */
val Context.isAlwaysFinishActivitiesEnabled: Boolean
    get() = Settings.Global.getInt(contentResolver, Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0) != 0

@JvmName("isAlwaysFinishActivitiesEnabledOf")
fun isAlwaysFinishActivitiesEnabled(activity: Activity): Boolean = activity.isAlwaysFinishActivitiesEnabled
