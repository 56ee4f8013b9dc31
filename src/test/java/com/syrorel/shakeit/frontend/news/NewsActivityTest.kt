/*
 * Opens NewsActivity from an application-context intent, which is why FLAG_ACTIVITY_NEW_TASK is
 * added, and checks the URL its web view loaded. It then presses back and confirms the exit
 * dialog. Finishing is asserted only after the main looper is idled, so that work posted by the
 * click has run.
 */
package com.syrorel.shakeit.frontend.news

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The news screen, opened as the news notification opens it: the day's news page, and back asks before it closes. */
@RunWith(RobolectricTestRunner::class)
class NewsActivityTest {
    @Test
    fun theNewsPageOpensAndBackAsksBeforeClosing() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewsActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val news = Robolectric.buildActivity(NewsActivity::class.java, intent).setup().get()
        // Robolectric's web view shadow records the last URL loaded without fetching it.
        assertEquals("https://news.google.com?hl=en", shadowOf(news.webView).lastLoadedUrl)

        // Back does not close the screen directly; it shows a dialog, read as the latest one
        // shown.
        news.onBackPressedDispatcher.onBackPressed()
        val exit = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(exit.isShowing)
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(news.isFinishing)
    }
}
