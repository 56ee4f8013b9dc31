/*
 * Rx action that only finishes the activity it was given when run.
 */
package com.taltevia.chat

import android.app.Activity
import io.reactivex.functions.Action

/**
 * Runs when the chat screen has stayed in the background for the stop timer's delay (ChatActivity's
 * onStop): the chat is left, so no room listener stays open for a screen nobody sees.
 */
class StopAction(private val activity: Activity) : Action {
    override fun run() {
        activity.finish()
    }
}
