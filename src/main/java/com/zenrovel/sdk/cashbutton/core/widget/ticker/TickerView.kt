package com.zenrovel.sdk.cashbutton.core.widget.ticker

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The balance text of the cash button's sheet and the headers: callers set its text (the balance,
 * already formatted), show or hide it and listen for taps.
 */
internal class TickerView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
