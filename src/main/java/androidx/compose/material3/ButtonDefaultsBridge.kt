/*
 * Copies the button minimum sizes into plain dp floats and builds ButtonColors for Java from four
 * 64-bit colours.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * ButtonDefaults as the lowered callers use it, for Java callers: `a` is MinWidth and `b`
 * MinHeight in dp (the button's content row is at least that large),
 * a(4 colours) is buttonColors(container, content, disabledContainer, disabledContent), which with
 * every colour given is exactly those four.
 */
object ButtonDefaultsBridge {
    @JvmField
    val a: Float = ButtonDefaults.MinWidth.value

    @JvmField
    val b: Float = ButtonDefaults.MinHeight.value

    /**
     * Each Long is the Color's bit pattern reinterpreted as unsigned, so every colour is rebuilt
     * bit for bit. Nothing is read from the theme, so the result depends only on the four values.
     */
    @JvmStatic
    fun a(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, composer: Composer, changed: Int): ButtonColors =
        ButtonColors(Color(container.toULong()), Color(content.toULong()), Color(disabledContainer.toULong()), Color(disabledContent.toULong()))
}
