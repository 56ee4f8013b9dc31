package com.taltevia.chat

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.syrorel.shakeit.frontend.ShakeItApp
import com.taltevia.chat.model.Profile
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The alarm-talk room opens as the chat entry opens it: its toolbar becomes the action bar, on this month's room in the chosen language. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShakeItApp::class)
class ChatActivityTest {
    @Test
    fun theRoomOfThisMonthOpensInTheChosenLanguage() {
        val app = ApplicationProvider.getApplicationContext<ShakeItApp>()
        val intent = Intent(app, ChatActivity::class.java)
            .putExtra("EXTRA_PROFILE", Profile("u1", "Mina", null))
            .putExtra("EXTRA_LANG", "xx")
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        val room = activity.viewModel.value as ChatViewModel
        val now = Calendar.getInstance()
        assertEquals("chat/${now.get(Calendar.YEAR)}/${now.get(Calendar.MONTH)}/xx", room.path)

        assertNotNull(activity.supportActionBar)
    }
}
