/*
 * Picks the on or off image from a cached ticket count, which is refreshed from AppDataStore only
 * when saveCondition is called.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore

/**
 * The cash button's roulette-ticket button: lit while tickets can still be taken today
 * (AppDataStore.TicketCondition.receivableCount above zero), grey otherwise.
 */
internal class TicketButtonView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    /**
     * A snapshot taken at construction; later changes in the store show only after saveCondition.
     */
    private var receivableCount: Int = AppDataStore.TicketCondition.receivableCount

    init {
        update()
    }

    fun action(callback: () -> Unit) {
        // Replaces any earlier click listener.
        setOnClickListener { callback() }
    }

    /** Takes the receivable count just synchronized and shows it. */
    fun saveCondition() {
        receivableCount = AppDataStore.TicketCondition.receivableCount
        update()
    }

    fun update() {
        // Uses the cached count, so calling update alone does not read the store again.
        setImageResource(if (receivableCount > 0) R.drawable.avtcb_vd_ticket_button_on else R.drawable.avtcb_vd_ticket_button_off)
    }
}
