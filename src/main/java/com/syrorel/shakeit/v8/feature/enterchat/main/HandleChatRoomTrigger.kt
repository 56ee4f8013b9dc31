/*
 * Opens the chat screen for a chat room trigger, then tidies navigation and dialog state. A null
 * trigger returns at once with no effect. With an activity, it starts ChatActivity with a profile
 * extra and a language extra. With or without an activity, it then pops the back stack when it can
 * and clears the view model's dialog event.
 */
package com.syrorel.shakeit.v8.feature.enterchat.main

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import app.chat.ChatRoomTrigger
import chat.Navigator
import com.taltevia.chat.ChatActivity
import com.taltevia.chat.model.Profile
import java.util.UUID
import app.ui.DialogResultHandler as NavigatorImpl

/** AlarmTalk 접속 트리거-채팅열기 */
internal fun handleChatRoomTrigger(
    chatRoomTrigger: ChatRoomTrigger?,
    activity: Activity?,
    navigator: Navigator,
    viewModel: EnterChatViewModel,
) {
    val currentRoomTrigger = chatRoomTrigger ?: return
    if (activity != null) {
        val profileImageId = currentRoomTrigger.profileImageResId
        val nickname = currentRoomTrigger.nickname
        val language = currentRoomTrigger.locale?.language
        val intent = Intent(activity, ChatActivity::class.java)
        // Each call makes a fresh random UUID for the profile, so repeated triggers give different
        // profile ids.
        intent.putExtra(
            "EXTRA_PROFILE",
            Profile(
                UUID.randomUUID().toString(),
                nickname,
                Uri.parse(
                    buildString {
                        append(ContentResolver.SCHEME_ANDROID_RESOURCE)
                        append("://")
                        append(activity.resources.getResourcePackageName(profileImageId))
                        append('/')
                        append(activity.resources.getResourceTypeName(profileImageId))
                        append('/')
                        append(activity.resources.getResourceEntryName(profileImageId))
                    }
                ).toString(),
            ),
        )
        // A null locale sends "world"; otherwise the language code, such as "ko", is sent.
        intent.putExtra("EXTRA_LANG", language ?: "world")
        activity.startActivity(intent)
    }
    // The cast throws ClassCastException when navigator is another Navigator type.
    val navController = (navigator as NavigatorImpl).navController
    // Pops only when an earlier entry exists, so the last remaining entry is never popped.
    if (navController.previousBackStackEntry != null) {
        navController.popBackStack()
    }
    viewModel.dialogEvent.value = null
}
