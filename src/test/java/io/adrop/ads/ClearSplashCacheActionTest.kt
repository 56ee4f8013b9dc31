/*
 * Seeds the splash preferences file with one entry and puts two images in the external pictures
 * "images" folder, adrop_ad_123.png and photo.png. It then runs ClearSplashCacheAction and expects
 * the preferences empty, adrop_ad_123.png gone and photo.png kept.
 */
package io.adrop.ads

import android.content.Context
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ClearSplashCacheActionTest {

    @Test
    fun clearingTheSplashCacheDropsItsEntriesAndCachedImagesOnly() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = context.getSharedPreferences("io.adrop.ads.splash_ad", Context.MODE_PRIVATE)
        // commit writes synchronously, so the entry is stored before the action runs.
        prefs.edit().putString("adrop_splash_ads_unit", "[]").commit()
        val images = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "images").apply { mkdirs() }
        val cached = File(images, "adrop_ad_123.png").apply { writeText("png") }
        val other = File(images, "photo.png").apply { writeText("png") }

        runBlocking { ClearSplashCacheAction(context).invoke() }

        assertEquals(emptyMap<String, Any?>(), prefs.all)
        assertFalse(cached.exists())
        assertEquals(true, other.exists())
    }
}
