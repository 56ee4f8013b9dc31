/*
 * Passes a new nickname straight to the user repository to store.
 */
package com.syrorel.shakeit.v8.feature.enterchat.main

internal suspend fun EnterChatViewModel.performSetNickname(nickname: String) {
    userRepository.setNickname(nickname = nickname)
}
