/*
 * Opens the chat activity through the same intent extras the chat entry uses, a profile and a
 * language code, and checks the room it joins and its rows. The room path is built from the
 * current year and month plus the language. The second test waits for Fresco to be ready, sends a
 * message and then polls the message list. The polling runs the main looper and lays the list out
 * by hand until a row with the sent text appears.
 */
package com.taltevia.chat

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.facebook.drawee.backends.pipeline.Fresco
import com.syrorel.shakeit.frontend.ShakeItApp
import com.taltevia.chat.model.Profile
import ui.chat.binding.ChatBinding
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.junit.After
import testutil.dropWorkManager

/** The alarm-talk room opens as the chat entry opens it: its toolbar becomes the action bar, on this month's room in the chosen language. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShakeItApp::class)
class ChatActivityTest {
    /**
     * Runs after each test so WorkManager is dropped before the app class starts again for the
     * next test.
     */
    @After
    fun dropWorkManagerAfter() = dropWorkManager()

    private fun openRoom(): ChatActivity {
        val app = ApplicationProvider.getApplicationContext<ShakeItApp>()
        val intent = Intent(app, ChatActivity::class.java)
            .putExtra("EXTRA_PROFILE", Profile("u1", "Mina", null))
            .putExtra("EXTRA_LANG", "xx")
        // setup() drives the activity through create, start and resume, so the toolbar and the
        // view model exist when this returns.
        return Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
    }

    @Test
    fun theRoomOfThisMonthOpensInTheChosenLanguage() {
        val activity = openRoom()
        val room = activity.viewModel.value as ChatViewModel
        val now = Calendar.getInstance()
        // Calendar.MONTH counts from zero, so in March the expected path holds 2, not 3.
        assertEquals("chat/${now.get(Calendar.YEAR)}/${now.get(Calendar.MONTH)}/xx", room.path)

        assertNotNull(activity.supportActionBar)
    }

    /** A sent message goes to the room and comes back as a drawn row with its text (the row's avatar is a Fresco view). */
    @Test
    fun aSentMessageShowsItsRow() {
        // The app's start step starts Fresco in the background; the user opens the chat after it.
        for (i in 0 until 2000) if (runCatching { Fresco.newDraweeControllerBuilder() }.isSuccess) break else Thread.sleep(10)
        val binding = openRoom().binding as ChatBinding
        binding.messageInput.setText("good morning")
        // Runs the work posted while the text was set, before the click reads the input.
        shadowOf(Looper.getMainLooper()).idle()
        binding.sendButton.performClick()

        val list = binding.messageList
        var shown = false
        for (i in 0 until 2000) {
            shadowOf(Looper.getMainLooper()).idle()
            // Robolectric does no layout pass on its own, so the list is measured and laid out at
            // 1080 by 1920 by hand to make it create its child rows.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            // Looks for the sent text in any child row, so the test does not depend on the row's
            // position.
            shown = (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.chat_message_text)?.text.toString() == "good morning" }
            if (shown) break
            Thread.sleep(10)
        }
        assertTrue(shown)
    }
}
