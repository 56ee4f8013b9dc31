/*
 * Checks EnterChatViewModel with the real UserRepository over the app's alarm talk preferences. A
 * first view model saves a nickname and a second one reads it back. enterChat is then called with
 * its two flags in turn, and each answer appears on a different state: TosTrigger on
 * enterChatResult, RewardedAdTrigger on navigationEvent, and ChatRoomTrigger on dialogEvent. Each
 * step is polled with awaitUntil, because saving and loading finish off the main looper.
 */
package com.syrorel.shakeit.v8.feature.enterchat.main

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.chat.ChatRoomTrigger
import app.chat.RewardedAdTrigger
import app.chat.TosTrigger
import app.settings.SettingsPreferences
import com.syrorel.shakeit.v7.data.repository.UserRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Entering the alarm talk: the nickname is kept, the terms come first, then the rewarded ad, then
 * the chat room.
 */
@RunWith(RobolectricTestRunner::class)
class EnterChatViewModelTest {

    private val repository =
        UserRepository(SettingsPreferences(ApplicationProvider.getApplicationContext()).alarmTalkPreferences)

    /**
     * Up to 1000 rounds: idle the main looper, check the condition, then sleep 10 ms; it fails
     * after about 10 seconds.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("condition not reached")
    }

    @Test
    fun nicknameIsKeptAndEnteringGoesThroughTermsAndAd() {
        val first = EnterChatViewModel(repository)
        // NicknameController drives the first view model's nickname setter. The wait reads the
        // repository's stored flow, so it passes only once the write has reached the preferences.
        NicknameController(first).setNickname("Sunny")
        awaitUntil { runBlocking { repository.nickname.first() } == "Sunny" }

        // A later visit starts with the saved nickname.
        val viewModel = EnterChatViewModel(repository)
        awaitUntil { (viewModel.nicknameUiState.value as NickNameInputUiState).nickname == "Sunny" }

        // With both flags false, the terms come first.
        viewModel.enterChat(false, false)
        awaitUntil { viewModel.enterChatResult.value != null }
        assertEquals(TosTrigger, viewModel.enterChatResult.value)

        // The first flag set and the second not gives the rewarded ad trigger.
        viewModel.enterChat(true, false)
        awaitUntil { viewModel.navigationEvent.value != null }
        assertEquals(RewardedAdTrigger, viewModel.navigationEvent.value)

        // With the second flag set, the chat room trigger carries the avatar, the saved nickname
        // and null.
        viewModel.enterChat(false, true)
        awaitUntil { viewModel.dialogEvent.value != null }
        assertEquals(ChatRoomTrigger(viewModel.avatarRes, "Sunny", null), viewModel.dialogEvent.value)
        // The profile picture handed to the chat room is one of the app's drawables.
        val resources = ApplicationProvider.getApplicationContext<android.content.Context>().resources
        // getResourceTypeName throws for an id that is not a resource, so this also shows that
        // avatarRes is a real resource id.
        assertEquals("drawable", resources.getResourceTypeName(viewModel.avatarRes))
    }
}
