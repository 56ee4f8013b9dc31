package resource

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

/**
 * Gives access to the app's bundled resources by URI, e.g. the raw alarm tones that a stored alarm
 * names by code.
 */
class ResourceHolder(context: Context) {
    val resourceUris = ResourceUris(context.packageName)
}

/**
 * Builds `android.resource://` URIs for resources of one package.
 */
class ResourceUris(private val packageName: String) {
    fun toAndroidResourceUri(resId: Int): Uri =
        Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$resId")
}
