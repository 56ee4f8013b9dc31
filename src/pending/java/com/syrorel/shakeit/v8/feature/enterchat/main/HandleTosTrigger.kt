package com.syrorel.shakeit.v8.feature.enterchat.main

import androidx.compose.runtime.V0_2
import chat.Navigator
import app.chat.TosTrigger
import navigation.NavigatorImpl

/** AlarmTalk 접속 트리거-Tos이용약관 동의 */
internal fun handleTosTrigger(
    viewModel: EnterChatViewModel,
    navigator: Navigator,
    tosTrigger: V0_2<TosTrigger?>,
) {
    // Does nothing until a Tos trigger is present.
    if (tosTrigger.value == null) return
    // Clears the previous enter result before opening the Tos screen so an old result is not
    // handled again.
    viewModel.enterChatResult.set(null) // reset
    (navigator as NavigatorImpl).navController.c("enter_chat/tos") { }
}
