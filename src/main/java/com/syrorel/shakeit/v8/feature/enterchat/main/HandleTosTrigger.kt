/*
 * Handles a terms-of-service trigger by clearing the view model's enter-chat result and navigating
 * to the enter_chat/tos route. A null trigger does nothing.
 */
package com.syrorel.shakeit.v8.feature.enterchat.main

import chat.Navigator
import app.chat.TosTrigger
import app.ui.DialogResultHandler as NavigatorImpl

/** AlarmTalk 접속 트리거-Tos이용약관 동의 */
internal fun handleTosTrigger(
    viewModel: EnterChatViewModel,
    navigator: Navigator,
    tosTrigger: TosTrigger?,
) {
    if (tosTrigger == null) return
    viewModel.enterChatResult.value = null // reset
    (navigator as NavigatorImpl).navController.navigate("enter_chat/tos") { }
}
