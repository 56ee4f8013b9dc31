package com.syrorel.shakeit.v8.feature.enterchat.main

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import app.chat.ChatRoomTrigger
import app.chat.RewardedAdTrigger
import app.chat.TosTrigger
import app.ui.DialogResultHandler
import com.google.android.gms.ads.rewarded.RewardedAd
import functions.DialogContent

/*
 * What the chat entry screen (EnterChatScreen2) does with its view model's one-time events, under
 * the names the screen calls: each hands its event to the trigger's handler (HandleTosTrigger,
 * HandleRewardedAdTrigger, HandleChatRoomTrigger), and the terms dialog's answer goes back to the
 * view model.
 */

/** The enter result: the terms still to be accepted open the terms dialog. */
internal fun EnterChatViewModel.handleEnterChatResult(action: Any?, navigator: DialogResultHandler) {
    handleTosTrigger(this, navigator, action as? TosTrigger)
}

/** The navigation event: the rewarded ad to watch before the chat. */
internal suspend fun showRewardedAd(
    navigationEvent: Any?,
    activity: Activity?,
    rewardedAd: State<RewardedAd?>,
    progressState: MutableState<ProgressUiState>,
    viewModel: EnterChatViewModel,
) {
    handleRewardedAdTrigger(navigationEvent as? RewardedAdTrigger, activity, progressState, viewModel, rewardedAd)
}

/** The dialog event: the chat room to open. */
internal fun DialogResultHandler.showDialog(dialogTrigger: Any?, activity: Activity?, viewModel: EnterChatViewModel) {
    handleChatRoomTrigger(dialogTrigger as? ChatRoomTrigger, activity, this, viewModel)
}

/** Listens for the terms dialog's answer and hands it, with its key, to [onResult]. */
@Composable
internal fun DialogResultHandler.ResultEffect(onResult: (String, Any?) -> Unit) {
    tosDialog(DialogContent { _, result, _ -> onResult(TOS_DIALOG_RESULT, result) }, currentComposer, 0)
}

/** A dialog's answer: the terms accepted go on to enter the chat. */
internal fun EnterChatViewModel.handleDialogResult(key: String, result: Any?) {
    if (key == TOS_DIALOG_RESULT) handleEnterChatResult(this, result as Boolean?)
}

private const val TOS_DIALOG_RESULT = "TOS_DIALOG_RESULT"
