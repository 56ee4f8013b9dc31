/*
 * Each factory on the companion wraps one piece of work in a DeferredAction lambda, and nothing
 * runs until the action is invoked. One overload enters the chat through the controller's owner.
 * One forwards an alarm tone to a callback. One renders a laid-out view into a new bitmap and
 * hands it to a callback. The last one publishes a rewarded-ad trigger, and only when the reward
 * state is a success.
 */
package app.action

import android.graphics.Bitmap
import android.view.View

import androidx.core.graphics.applyCanvas
import androidx.core.graphics.createBitmap
import androidx.datastore.core.n_2

import com.syrorel.shakeit.domain.reward.model.RewardCategory
import com.syrorel.shakeit.v7.data.model.AlarmToneInfo
import com.syrorel.shakeit.v8.feature.enterchat.main.EnterChatViewModel
import com.syrorel.shakeit.v8.feature.enterchat.main.NicknameController
import com.syrorel.shakeit.v8.feature.enterchat.main.NickNameInputUiState
import com.syrorel.shakeit.v8.feature.myday.MyDayAdViewModel
import com.syrorel.shakeit.v8.feature.myday.RewardSuccess
import com.syrorel.shakeit.v8.feature.myday.RewardSuccessState
import com.syrorel.shakeit.v8.feature.myday.RewardedAdTrigger

import functions.Callback
import functions.UnitAction

fun interface DeferredAction : UnitAction {
    companion object {
        /**
         * The owner is cast to EnterChatViewModel only when the action runs, so an owner of
         * another type throws ClassCastException at invocation, not at construction.
         */
        fun invoke(
            target: NicknameController,
            nickname: NickNameInputUiState
        ) = DeferredAction { (target.owner as EnterChatViewModel).enterChat(false, false) }

        operator fun invoke(target: Callback<AlarmToneInfo>, event: AlarmToneInfo) =
            DeferredAction { target(event) }

        operator fun invoke(
            result: Callback<Bitmap>,
            v: View
        ) = DeferredAction {
            // Fails with IllegalStateException before any bitmap is allocated if the view has not
            // been through layout, because its width and height are not settled yet.
            check(v.isLaidOut) { "View needs to be laid out before calling drawToBitmap()" }
            createBitmap(
                v.width,
                v.height,
                Bitmap.Config.ARGB_8888
            ).applyCanvas {
                // Offsets the canvas by the view's scroll position so the visible region lands at
                // the bitmap origin; for a view scrolled to y 120, content from y 120 is drawn at
                // the top row.
                translate(-v.scrollX.toFloat(), -v.scrollY.toFloat())
                v.draw(this)
            }.let(result::invoke)
        }

        operator fun invoke(target: RewardSuccessState, state: n_2) = DeferredAction {
            // For any other state the action does nothing.
            if (target is RewardSuccess) {
                val category: RewardCategory = target.category
                val amount = target.amount
                // The cast throws ClassCastException when the action runs if that object is not a
                // MyDayAdViewModel.
                val events = (state.a as MyDayAdViewModel).rewardEvents
                events.value = RewardedAdTrigger(amount, category)
            }
        }
    }
}
