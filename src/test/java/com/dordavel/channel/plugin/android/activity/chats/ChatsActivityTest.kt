package com.dordavel.channel.plugin.android.activity.chats

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.ChannelPluginCompletionStatus
import com.dordavel.channel.plugin.android.ChannelPluginSettings
import com.dordavel.channel.plugin.android.OnBootListener
import com.dordavel.channel.plugin.android.Profile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The channel plugin's chat list opens, after a boot, with the intent ChannelIO.open builds and shows the booted session's empty list. */
@RunWith(RobolectricTestRunner::class)
class ChatsActivityTest {
    @Test
    fun theChatListOpensAndShowsItsEmptyState() {
        ChannelIO.initialize(ApplicationProvider.getApplicationContext<Application>())
        val settings = ChannelPluginSettings("plugin-key").apply { memberId = "member-1" }
        var status: ChannelPluginCompletionStatus? = null
        ChannelIO.boot(settings, Profile.create().setName("Tester"), OnBootListener { s, _ -> status = s })
        assertEquals(ChannelPluginCompletionStatus.SUCCESS, status)

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ChannelIO.open(host)
        val chats = Robolectric.buildActivity(ChatsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.GONE, chats.progressChats.visibility)
        assertEquals(View.VISIBLE, chats.layoutChats.visibility)
        assertEquals(View.VISIBLE, chats.viewChatsEmpty.visibility)
        assertEquals("Chats", chats.navigation.textTitle.text.toString())
    }
}
