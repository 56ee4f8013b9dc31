/*
 * Stores a dream in the app's own repository, opens the result screen on that dream's date inside
 * the real ShakeItApp, and clicks Share. The screen is expected to start a chooser that wraps an
 * ACTION_SEND of a PNG. The PNG's stream URI must come from the app's file provider, and the file
 * behind that URI must decode as a bitmap.
 */
package com.syrorel.shakeit.v7.presentation.dreamresult

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.content.IntentCompat
import androidx.test.core.app.ApplicationProvider
import com.syrorel.shakeit.frontend.ApplicationComponent
import com.syrorel.shakeit.frontend.ShakeItApp
import com.syrorel.shakeit.v7.compose.ComposeScreens
import domain.DreamRepository
import dream.model.Dream
import kotlinx.coroutines.runBlocking
import java.io.File
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.junit.After
import testutil.dropWorkManager

/** Sharing a dream: the share button hands the card, drawn as a PNG, to the system's share chooser. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShakeItApp::class)
class DreamShareTest {
    @After
    fun dropWorkManagerAfter() = dropWorkManager()

    @Test
    fun shareSendsTheCardImageThroughTheAppsFileProvider() {
        val app = ApplicationProvider.getApplicationContext<ShakeItApp>()
        val date = LocalDate(2026, 12, 13)
        val dreams = (app.generatedComponent() as ApplicationComponent).dreamRepositoryProvider.get() as DreamRepository
        // Saved before the screen starts, so the result screen finds an interpreted dream for that
        // date.
        runBlocking { dreams.saveDream(Dream(date, "I was flying over the sea", "Flying means freedom")) }

        val screen = ComposeScreens.start(DreamResultActivity::class.java, Intent(app, DreamResultActivity::class.java).putExtra("EXTRA_DATE", date))
        screen.click("Share")

        var chooser: Intent? = null
        // Sleeps 20 ms and idles, up to 500 rounds, about 10 seconds, waiting for the card to be
        // drawn and the chooser started. Polling stops once the chooser arrives.
        repeat(500) {
            if (chooser == null) {
                Thread.sleep(20)
                screen.idle()
                chooser = shadowOf(screen.activity).nextStartedActivity
            }
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        // The inner send intent travels as the chooser's EXTRA_INTENT.
        val send = IntentCompat.getParcelableExtra(chooser!!, Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
        val image = IntentCompat.getParcelableExtra(send, Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.syrorel.shakeit.fileProvider", image.authority)
        // The provider serves the cache dir as dream_images; the card was written there as a PNG.
        assertEquals("dream_images", image.pathSegments[0])
        // The last path segment is the file name inside the cache dir. A null decode would mean
        // the file is missing or is not an image.
        assertNotNull(BitmapFactory.decodeFile(File(app.cacheDir, image.lastPathSegment!!).path))
    }
}
