/*
 * Copies the first nickname the repository emits into the view model's nickname state.
 */
package com.syrorel.shakeit.v8.feature.enterchat.main

import kotlinx.coroutines.flow.first

internal suspend fun EnterChatViewModel.loadNickname() {
    nickname.value = userRepository.nickname.first()
}
