/*
 * Turns a fixed target and kind into a two-argument function: invoke routes on kind, and kind 22
 * renders the select-pay-option body for the activity held in target. That body reads five values
 * and one derived flag from the activity's view model. It then builds five SelectPayOptionAction
 * callbacks with indexes 0 to 4 and hands them, with those values, to c_2.f. Both fields are set
 * once at construction, and each call supplies the composer and the changed flags.
 */
package app.ads.compose

import androidx.compose.runtime.*

import com.syrorel.shakeit.v7.presentation.selectpayoption.SelectPayOptionAction
import com.syrorel.shakeit.v7.presentation.selectpayoption.SelectPayOptionActivity

/**
 * Composable bodies for several screens; [kind] picks the body and [target]
 * is the activity or state it renders.
 */
class ScreenContentLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {

    /**
     * p1 must cast to both l_2 and r_2, and p2 must be a Number. Any other argument throws
     * ClassCastException before anything is drawn. The result is always Unit.
     */
    private fun renderSelectPayOption(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.l_2
        val changedFlags = (p2 as Number).toInt()
        val activity = target as SelectPayOptionActivity
        // Only the low two bits of changedFlags are tested. For 6, 6 and 3 = 2, so the body is
        // skipped and only Q() runs if z() returns true. For 7, 7 and 3 = 3, so the body always
        // runs.
        if ((changedFlags and 3) == 2 && (composer as androidx.compose.runtime.r_2).z()) {
            composer.Q()
        } else {
            // These five values are read once, not collected as flows, so later changes to them do
            // not recompose this screen. Only the not-enough-tickets flag is observed.
            val title = activity.viewModel.title
            val description = activity.viewModel.description
            val imageResId = activity.viewModel.imageResId
            val cost = activity.viewModel.cost
            val showAdButton = activity.viewModel.showAdButton
            val notEnoughTickets = com.facebook.imagepipeline.nativecode.c_2.q(activity.viewModel.isLoading, composer)
            val composerImpl = composer as androidx.compose.runtime.r_2
            // Each of the five blocks opens with W(5004770) and ends with p(false). A new
            // SelectPayOptionAction is built only when h(activity) is true or K() returns
            // Composer.Empty, and only then is it passed to g0. Any added action should repeat
            // this pairing.
            composerImpl.W(5004770)
            val changed1 = composerImpl.h(activity)
            var cached1 = composerImpl.K()
            val empty = androidx.compose.runtime.Composer.Empty
            if (changed1 || cached1 === empty) {
                cached1 = SelectPayOptionAction(activity, 0)
                composerImpl.g0(cached1)
            }
            val action0 = cached1 as () -> Unit
            composerImpl.p(false)
            composerImpl.W(5004770)
            val changed2 = composerImpl.h(activity)
            var cached2 = composerImpl.K()
            if (changed2 || cached2 === empty) {
                cached2 = SelectPayOptionAction(activity, 1)
                composerImpl.g0(cached2)
            }
            val action1 = cached2 as () -> Unit
            composerImpl.p(false)
            composerImpl.W(5004770)
            val changed3 = composerImpl.h(activity)
            var cached3 = composerImpl.K()
            if (changed3 || cached3 === empty) {
                cached3 = SelectPayOptionAction(activity, 2)
                composerImpl.g0(cached3)
            }
            val action2 = cached3 as () -> Unit
            composerImpl.p(false)
            composerImpl.W(5004770)
            val changed4 = composerImpl.h(activity)
            var cached4 = composerImpl.K()
            if (changed4 || cached4 === empty) {
                cached4 = SelectPayOptionAction(activity, 3)
                composerImpl.g0(cached4)
            }
            val action3 = cached4 as () -> Unit
            composerImpl.p(false)
            composerImpl.W(5004770)
            val changed5 = composerImpl.h(activity)
            var cached5 = composerImpl.K()
            if (changed5 || cached5 === empty) {
                cached5 = SelectPayOptionAction(activity, 4)
                composerImpl.g0(cached5)
            }
            val action4 = cached5 as () -> Unit
            composerImpl.p(false)
            // The arguments are positional: five values, the flag, actions 0 to 4 in index order,
            // the composer, then 0. Swapping two actions swaps their callbacks.
            com.kizitonwose.calendar.compose.yearcalendar.c_2.f(
                title,
                description,
                imageResId,
                cost,
                showAdButton,
                notEnoughTickets,
                action0,
                action1,
                action2,
                action3,
                action4,
                composerImpl,
                0
            )
        }
        return Unit
    }

    /**
     * Any kind other than 22 throws. For example, kind 5 fails with the message "kind 5".
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            22 -> return renderSelectPayOption(p1, p2)
        }
        // The other kinds' screens wait with the rest of this grab-bag (src/pending/java/app/ads/compose).
        throw IllegalArgumentException("kind $kind")
    }
}
