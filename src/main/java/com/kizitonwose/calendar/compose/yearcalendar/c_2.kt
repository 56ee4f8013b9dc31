/*
 * Composable helpers that take the Composer as an explicit argument. Two of them return packed
 * 64-bit values read through composition locals: a dp size as sp, and a colour resource. The
 * others run a screen or dialog in the caller's composition by invoking a composable lambda with
 * that composer. In both private dialogs a button only sets a remembered flag, and the dismiss
 * callback reads that flag to choose what to do.
 */
package com.kizitonwose.calendar.compose.yearcalendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.syrorel.shakeit.R
import com.torrovan.core.navigation.NavResultHelper
import com.torrovan.core.ui.DialogX
import com.torrovan.core.ui.HorizontalModalButtons
import dismissal.AlarmDismisser
import util.ComposeUtils
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import com.syrorel.shakeit.v8.feature.editalarm.main.DateSuccessState
import androidx.compose.ui.unit.dp
import com.syrorel.shakeit.v7.presentation.selectpayoption.screen.SelectPayOptionScreen

/**
 * The app's dp-to-sp conversion under the name the optimizer gave it, for callers that pass the
 * composer: a size in dp as sp at the current density (the text ignores the font scale), packed as
 * a text unit's 64 bits (type sp in bits 32-39, the value's float bits below).
 */
object c_2 {
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun I(dp: Float, composer: Composer): Long {
        // Reads the current Density from the composition and converts through it, so the result
        // follows the display the composer belongs to.
        val sp = with(composer.consume(LocalDensity)) { dp.dp.toSp() }.value
        // Bit 32 marks the unit and the low 32 bits carry the float. For 8.0 sp the float bits are
        // 0x41000000, giving 0x141000000. The mask keeps a negative size, whose Int bits are
        // negative, from sign-extending over the unit bits.
        return 0x100000000L or (sp.toRawBits().toLong() and 0xffffffffL)
    }

    /** colorResource(id) for a caller that passes the composer: the colour's 64 bits in the context's theme. */
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun j(composer: Composer, id: Int): Long {
        // The context comes from LocalContext, so the colour resolves against that context's
        // resources and theme. An unknown id makes getColor throw Resources.NotFoundException.
        val context = composer.consume(androidx.compose.ui.platform.LocalContext)
        // Color(Int) places the ARGB int in the top 32 bits, so 0xFF112233 becomes the bits
        // 0xFF11223300000000.
        return androidx.compose.ui.graphics.Color(context.resources.getColor(id, context.theme)).value.toLong()
    }

    /** The edit screen's date section, for a caller that passes the composer (ScreenContent kind 2). */

    @JvmStatic
    fun a(state: DateSuccessState, onClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) {
        DateSection.render(state, onClick, modifier, composer, changed)
    }

    /**
     * The alarm list's delete confirmation (the dialog at alarm_list/delete_alarm_confirm_dialog/{id}),
     * for a caller that passes the composer: Delete hands the alarm's id back to the list under
     * delete_alarm_confirm_dialog_result; Cancel, or closing it, only leaves the dialog.
     */
    @JvmStatic
    fun c(navigator: AlarmDismisser, alarmId: Int, composer: Composer, changed: Int) {
        // The dialog runs inside the caller's current group with no changed flags.
        // navigator.controller is the NavController it answers or pops.
        val content: @Composable () -> Unit = { DeleteAlarmConfirmDialog(navigator.controller, alarmId) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * The pay-option screen (SelectPayOptionActivity's content, ScreenContentLambda kind 22), for a
     * caller that passes the composer: the sheet with the ticket and ad options and, while the
     * tickets are fewer than the cost, the dialog that opens the shop or closes. The sheet the
     * build holds shows the cost and both options; the title, description, image and ad flag go
     * no further.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun f(
        title: String, description: String?, imageResId: Int?, cost: Int, showAdButton: Boolean, notEnoughTickets: State<*>,
        onTicketClick: () -> Unit, onAdClick: () -> Unit, onBackClick: () -> Unit, onOpenShop: () -> Unit, onDismiss: () -> Unit,
        composer: Composer, changed: Int,
    ) {
        // Reading notEnoughTickets.value inside the lambda subscribes this composition to it, so
        // the dialog follows the state. Only true shows it; null or any other value keeps it
        // hidden.
        val content: @Composable () -> Unit = {
            SelectPayOptionScreen(cost, onTicketClick, onAdClick, onBackClick)
            if (notEnoughTickets.value == true) NotEnoughTicketsDialog(onOpenShop, onDismiss)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** Too few tickets: Shop opens the shop, Cancel only closes. */
@Composable
private fun NotEnoughTicketsDialog(onOpenShop: () -> Unit, onDismiss: () -> Unit) {
    // Remembered so that a recomposition between pressing Shop and the dismiss callback keeps the
    // choice. Cancel leaves it false, so dismissing calls onDismiss.
    val toShop = remember { mutableStateOf(false) }
    val shop = ComposeUtils.createSetting(false, stringResource(R.string.shop_label_shop), true) { toShop.value = true }
    val cancel = ComposeUtils.createSetting(false, stringResource(R.string.dialog_label_action_cancel), true) {}
    DialogX(
        stringResource(R.string.selectpayoption_message_not_enough_tickets),
        null,
        HorizontalModalButtons(shop, cancel),
        { if (toShop.value) onOpenShop() else onDismiss() },
        false,
    )
}

@Composable
private fun DeleteAlarmConfirmDialog(controller: NavController, alarmId: Int) {
    // Delete only records the choice here; the dismiss callback below acts on it.
    val confirmed = remember { mutableStateOf(false) }
    val delete = ComposeUtils.createSetting(false, stringResource(R.string.dialog_label_action_delete), true) { confirmed.value = true }
    val cancel = ComposeUtils.createSetting(false, stringResource(R.string.dialog_label_action_cancel), true) {}
    DialogX(
        stringResource(R.string.dialog_message_delete_alarm_confirm),
        null,
        HorizontalModalButtons(delete, cancel),
        {
            if (confirmed.value) NavResultHelper.setResult(controller, "delete_alarm_confirm_dialog_result", alarmId)
            else controller.popBackStack()
        },
        false,
    )
}
