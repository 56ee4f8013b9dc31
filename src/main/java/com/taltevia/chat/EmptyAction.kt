/*
 * Action that does nothing, for subscriptions where only errors matter.
 */
package com.taltevia.chat

import io.reactivex.functions.Action

object EmptyAction : Action {
    override fun run() {
        // Do nothing
    }
}
