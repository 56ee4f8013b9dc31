package com.kizitonwose.calendar.compose.yearcalendar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import com.syrorel.shakeit.v8.feature.editalarm.main.DateSuccessState
import androidx.compose.ui.unit.dp

/**
 * The app's dp-to-sp conversion under the name the optimizer gave it, for callers that pass the
 * composer: a size in dp as sp at the current density (the text ignores the font scale), packed as
 * a text unit's 64 bits (type sp in bits 32-39, the value's float bits below).
 */
object c_2 {
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun I(dp: Float, composer: Composer): Long {
        val sp = with(composer.consume(LocalDensity)) { dp.dp.toSp() }.value
        return 0x100000000L or (sp.toRawBits().toLong() and 0xffffffffL)
    }

    /** colorResource(id) for a caller that passes the composer: the colour's 64 bits in the context's theme. */
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun j(composer: Composer, id: Int): Long {
        val context = composer.consume(androidx.compose.ui.platform.LocalContext)
        return androidx.compose.ui.graphics.Color(context.resources.getColor(id, context.theme)).value.toLong()
    }

    /** The edit screen's date section, for a caller that passes the composer (ScreenContent kind 2). */

    @JvmStatic
    fun a(state: DateSuccessState, onClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) {
        DateSection.render(state, onClick, modifier, composer, changed)
    }
}
