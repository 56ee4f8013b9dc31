/*
 * Holds one colour that updateDrawState applies at each draw. setColor alone does not redraw, so
 * the text must be invalidated for a change to show.
 */
package com.zenrovel.sdk.cashbutton.ui.cashbox

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/**
 * A text colour span whose colour can change after it is set on the text: the cash box's amount
 * fades in letter by letter through one of these per character.
 */
internal class SpanColor : CharacterStyle(), UpdateAppearance {
    /**
     * A colour of 0 is fully transparent, so the text stays hidden until a colour is set.
     */
    private var color: Int = 0

    fun setColor(color: Int) {
        this.color = color
    }

    override fun updateDrawState(paint: TextPaint) {
        paint.color = color
    }
}
