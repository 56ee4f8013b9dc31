/*
 * Clears the cached Adrop splash ad images from the app's external pictures folder.
 */
package media

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * The Adrop splash ad's image cache, which io.adrop.ads.DownloadAdImageTask fills: one
 * `adrop_ad_<crc>.png` per image url (and its `_tmp` file while downloading) in the app's external
 * pictures folder, under "images".
 */
object AdImageDownloader {
    /** Deletes every cached ad image, so the next splash ad downloads its images again. */
    fun cleanUp(context: Context) {
        val imagesDir = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "images")
        // Only files whose names start with adrop_ad_ are deleted. When the folder is missing,
        // listFiles gives null and nothing happens, and failed deletions are ignored.
        imagesDir.listFiles { file -> file.name.startsWith("adrop_ad_") }?.forEach { it.delete() }
    }
}
