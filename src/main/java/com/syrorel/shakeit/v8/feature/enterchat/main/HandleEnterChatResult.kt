/*
 * Calls enterChat(true, false) only when the result is true; null or false is ignored.
 */
package com.syrorel.shakeit.v8.feature.enterchat.main

/** AlarmTalk 접속 결과 대한 후처리 */
internal fun handleEnterChatResult(
    viewModel: EnterChatViewModel,
    enterChatSuccess: Boolean?,
) {
    if (enterChatSuccess == true) {
        viewModel.enterChat(enterChatSuccess, false)
    }
}
