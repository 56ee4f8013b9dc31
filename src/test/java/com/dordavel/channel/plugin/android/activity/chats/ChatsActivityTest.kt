/*
 * Boots the channel plugin before each test, then drives its chat list and chat activities by
 * hand. Each activity is built from the intent the previous one started, and the main looper is
 * idled so queued work settles. One test checks the empty list. The other sends two messages in a
 * new chat and reopens that chat from the list.
 */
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
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The channel plugin's chat list and chat, opened after a boot with the intents the plugin builds. */
@RunWith(RobolectricTestRunner::class)
class ChatsActivityTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Each test boots its own member, whose chats the plugin's server keeps apart. */
    @get:Rule
    val name = TestName()
    /**
     * The member id comes from the running test's method name, so each test has its own member and
     * its chats stay apart.
     */
    private val member get() = "member-" + name.methodName

    @Before
    fun boot() {
        // initialize has to run before boot, because boot uses the state it sets up.
        ChannelIO.initialize(ApplicationProvider.getApplicationContext<Application>())
        val settings = ChannelPluginSettings("plugin-key").apply { memberId = member }
        var status: ChannelPluginCompletionStatus? = null
        ChannelIO.boot(settings, Profile.create().setName("Tester"), OnBootListener { s, _ -> status = s })
        // This check right after boot needs the listener to have run by the time boot returns, and
        // to report success.
        assertEquals(ChannelPluginCompletionStatus.SUCCESS, status)
    }

    /**
     * ChannelIO.open is called from a plain host activity. The intent it started is then used to
     * build the real ChatsActivity, and the main looper is idled so the list has loaded.
     */
    private fun openChats(): ChatsActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ChannelIO.open(host)
        return Robolectric.buildActivity(ChatsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            .also { idle() }
    }

    @Test
    fun theChatListOpensAndShowsItsEmptyState() {
        val chats = openChats()
        // Once loading is done, the progress view is hidden and the list layout shows its empty
        // view.
        assertEquals(View.GONE, chats.progressChats.visibility)
        assertEquals(View.VISIBLE, chats.layoutChats.visibility)
        assertEquals(View.VISIBLE, chats.viewChatsEmpty.visibility)
        assertEquals("Chats", chats.navigation.textTitle.text.toString())
    }

    @Test
    fun twoMessagesSentInANewChatShowInTheChatAndAgainWhenItIsReopenedFromTheList() {
        val chats = openChats()
        // The start button launches a ChatActivity, which is built below from the intent it
        // started.
        chats.startButton.performClick()
        val controller = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(chats).nextStartedActivity).setup()
        val chat = controller.get()
        idle()
        // A new chat opens with only the greeting.
        assertEquals(listOf("Hello! How can we help you?"), chat.adapter.items.map { it.text.toString() })

        val sent = listOf("Where is my reward?", "It did not arrive.")
        // The looper is idled after each send so every message lands before the next one is typed.
        for (text in sent) {
            chat.chatInput.editChat.setText(text)
            chat.chatInput.buttonSend.performClick()
            idle()
        }
        assertEquals(listOf("Hello! How can we help you?") + sent, chat.adapter.items.map { it.text.toString() })
        // The chat list, still alive behind the chat, now holds one chat and has hidden its empty
        // view.
        assertEquals(1, chats.adapter.itemCount)
        assertEquals(View.GONE, chats.viewChatsEmpty.visibility)

        chat.onBackPressedDispatcher.onBackPressed()
        // The chat activity is taken through pause, stop and destroy so the reopened chat is built
        // fresh.
        controller.pause().stop().destroy()
        idle()
        // Tapping the first row reopens that chat through the intent the list starts.
        chats.recyclerViewChats.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val reopened = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(chats).nextStartedActivity).setup().get()
        idle()
        // The reopened chat lists only the two sent messages; the greeting from the new chat is
        // not in it.
        assertEquals(sent, reopened.adapter.items.map { it.text.toString() })
    }
}
