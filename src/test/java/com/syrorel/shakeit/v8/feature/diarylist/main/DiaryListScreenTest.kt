/*
 * Drives the real app from a diary-tab link in MainActivity under Robolectric and walks the whole
 * diary flow. A Happy entry is stored for today through the app's own repository. The test then
 * checks that the month's last day is on screen, opens today's diary, swaps its mood twice through
 * the mood sheet and answers the leave-confirmation twice. Every UI step waits on a condition
 * through waitFor because frames only come when the paused choreographer's looper is idled. The
 * finally block empties the diary table because the app's database lives on into later tests.
 */
package com.syrorel.shakeit.v8.feature.diarylist.main

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.syrorel.shakeit.app.MainActivity
import com.syrorel.shakeit.data.database.model.Mood
import com.syrorel.shakeit.frontend.ApplicationComponent
import com.syrorel.shakeit.frontend.ShakeItApp
import com.syrorel.shakeit.v7.compose.ComposeScreens
import com.syrorel.shakeit.v7.data.repository.DiaryRepositoryImpl
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import testutil.dropWorkManager
import util.AttributeUtils

/**
 * The diary tab as a link opens it: the month's calendar shows whole, a saved day opens its diary,
 * each mood picked there reaches the editor, and leaving asks first (Cancel stays, Leave goes).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShakeItApp::class)
class DiaryListScreenTest {
    /**
     * Read on each use, so it always returns the application instance Robolectric set up for the
     * current test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<ShakeItApp>()

    @After
    fun dropWorkManagerAfter() = dropWorkManager()

    /**
     * Polls up to 500 times, sleeping 20 ms and idling the screen between checks (about 10 s plus
     * idle time), then asserts once more so a timeout fails with the condition still false.
     */
    private fun ComposeScreens.waitFor(check: () -> Boolean) {
        repeat(500) { if (!check()) { Thread.sleep(20); idle() } }
        assertTrue(check())
    }

    @Test
    fun aSavedDayOpensItsDiaryWhereEachMoodPickedArrivesAndLeavingAsksFirst() {
        // The app's injected diary repository, cast to the implementation so the finally block can
        // reach its database.
        val diaries = (app.generatedComponent() as ApplicationComponent).binding70Provider.get() as DiaryRepositoryImpl
        val today = AttributeUtils.today()
        // Last day of the current month: go back to the first day, forward one month, back one
        // day. If today is the 17th of a 30-day month, 17 - 16 gives the 1st, plus a month gives
        // the next month's 1st, minus a day gives 30.
        val lastDay = today.minus(today.day - 1, DateTimeUnit.DAY).plus(1, DateTimeUnit.MONTH).minus(1, DateTimeUnit.DAY).day.toString()
        runBlocking { diaries.update(today, Mood.Happy, "sunny walk", null) }
        // Frames come on the looper's clock, as on a device (the sheets ask for frames while they move).
        ShadowChoreographer.setPaused(true)
        try {
            // Starting from a view-action link opens the app straight on the diary tab instead of
            // its usual start screen.
            val screen = ComposeScreens.start(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("shakeit://tab/diary")))
            screen.waitFor { screen.hasText(lastDay) }
            // Having the text in the tree is not enough; the last week could be laid out below the
            // visible area.
            assertTrue("the month's last week is off the screen", screen.isOnScreen(lastDay))

            // Tapping today's day number opens the diary saved for it above.
            screen.clickExact(today.day.toString())
            // The description the mood face currently carries; each round clicks it and then
            // expects the new mood's description.
            var shown = "Happy"
            screen.waitFor { screen.hasDescription(shown) }
            // The face opens the mood sheet; each mood picked there replaces it, the second one too.
            for (mood in listOf("Sad", "Normal")) {
                screen.clickDescription(shown)
                screen.waitFor { screen.hasText("How was your day?") }
                // Clicking before the sheet has finished moving could miss the mood item.
                repeat(10) { screen.idle() } // the sheet comes up over a few frames
                screen.clickDescription(mood)
                screen.waitFor { !screen.hasText("How was your day?") && screen.hasDescription(mood) }
                shown = mood
            }
            // The back arrow asks first: Cancel stays, and the answer to the second asking, Leave, goes.
            for (answer in listOf("Cancel", "Leave")) {
                // The only icon button on the editor is the back arrow that triggers the leave
                // question.
                screen.clickIconButton()
                screen.waitFor { screen.hasText("Leave without saving your diary?") }
                repeat(10) { screen.idle() }
                screen.clickExact(answer)
                screen.waitFor { !screen.hasText("Leave without saving your diary?") }
            }
            // Back on the list: the editor's Save button is gone and the calendar shows the
            // month's last day again.
            screen.waitFor { !screen.hasText("Save") && screen.hasText(lastDay) }
        } finally {
            // The app's database outlives this test in the same run.
            diaries.database.openHelper.writableDatabase.execSQL("DELETE FROM diary_records")
        }
    }
}
