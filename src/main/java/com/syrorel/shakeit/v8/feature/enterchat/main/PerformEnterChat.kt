/*
 * Lets the user enter chat only after agreeing to the terms. It then either requests a rewarded ad
 * or, once the ad has been watched, sets a chat room dialog trigger with the avatar, nickname and
 * locale.
 */
package com.syrorel.shakeit.v8.feature.enterchat.main

import kotlinx.coroutines.flow.first
import app.chat.ChatRoomTrigger
import app.chat.RewardedAdTrigger
import app.chat.TosTrigger

internal suspend fun EnterChatViewModel.performEnterChat(
    agree: Boolean,
    afterWatchAd: Boolean
) {
    if (agree) {
        userRepository.agreeTerms()
    }

    // Checked after the optional agreement step. Without stored agreement, only the terms trigger
    // is set.
    val isAgreeTerms = userRepository.agreeToTerms.first()
    if (!isAgreeTerms) {
        enterChatResult.value = TosTrigger
        return
    }

    if (afterWatchAd) {
        dialogEvent.value = ChatRoomTrigger(
            profileImageResId = avatarRes,
            nickname = nickname.value,
            locale = locale.value
        )
    } else {
        navigationEvent.value = RewardedAdTrigger
    }
}
